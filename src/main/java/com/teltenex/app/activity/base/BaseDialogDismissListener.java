/*
 * No button of the logout dialog: it closes the dialog and leaves the user logged in, and
 * logoutDialog must already be set.
 */
package com.teltenex.app.activity.base;

import android.view.View;

class BaseDialogDismissListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseDialogDismissListener(final BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 不退出
	 */
	@Override
	public void onClick(final View v) {
		activity.logoutDialog.dismiss();
	}
}
