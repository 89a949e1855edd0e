/*
 * Yes button of the logout dialog: it dismisses the dialog first, then calls logout to send the
 * logout request.
 */
package com.teltenex.app.activity.base;

import android.view.View;

class BaseLogoutConfirmListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseLogoutConfirmListener(final BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 退出
	 */
	@Override
	public void onClick(final View v) {
		activity.logoutDialog.dismiss();
		activity.logout();
	}
}
