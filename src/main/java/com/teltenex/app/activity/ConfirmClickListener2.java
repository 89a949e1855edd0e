/*
 * Click handler for the confirm button of the activity's message dialog: it sends a logged-out
 * user to login, or else submits the info behind a loading dialog.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.android.app.lib.login.LoginManager;

class ConfirmClickListener2 implements View.OnClickListener {
	final UserBaseInfoActivity activity;

	ConfirmClickListener2(final UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (!LoginManager.isLoggedIn()) {
			activity.gotoLogin();
		} else {
			// isSaving is set before submitInfo, and the message dialog is dismissed only on this
			// logged-in path.
			activity.isSaving = true;
			activity.loadingDialog = activity.getLoadingDialog();
			activity.loadingDialog.show();
			activity.submitInfo();
			activity.messageDialog.dismiss();
		}
	}
}
