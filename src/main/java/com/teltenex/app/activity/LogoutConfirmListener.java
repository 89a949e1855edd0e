/*
 * Dismisses the shared logout dialog first, then calls SettingActivity.logout() to perform the
 * logout.
 */
package com.teltenex.app.activity;

import android.view.View;

class LogoutConfirmListener implements View.OnClickListener {

	LogoutConfirmListener(LogoutClickListener o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
        outer.outer.dialog.dismiss();
        outer.outer.logout();
	}

	final LogoutClickListener outer;
}
