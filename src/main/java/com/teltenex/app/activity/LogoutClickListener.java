/*
 * Builds a two-button logout confirmation dialog and stores it in SettingActivity.dialog. The
 * cancel and confirm listeners created here read that field to dismiss it.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class LogoutClickListener implements View.OnClickListener {

	LogoutClickListener(SettingActivity o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
	    outer.dialog = new TwoButtonDialog(outer);
	    outer.dialog.show();
	    outer.dialog.setMessage(outer.getResources().getString(R.string.yxt_logout_info));
	    outer.dialog.initLeftButton(outer.getString(R.string.no), new LogoutCancelListener(this));
	    outer.dialog.initRightButton(outer.getString(R.string.yes), new LogoutConfirmListener(this));
	}

	final SettingActivity outer;
}
