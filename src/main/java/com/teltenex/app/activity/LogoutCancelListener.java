/*
 * Dismisses SettingActivity's logout dialog, reached through the logout click listener, without
 * logging out.
 */
package com.teltenex.app.activity;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {

	LogoutCancelListener(LogoutClickListener o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
	    outer.outer.dialog.dismiss();
	}

	final LogoutClickListener outer;
}
