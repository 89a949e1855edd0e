/*
 * Clears isSaving when the dialog is cancelled, so UserInfoEaseMobCallback ignores chat results
 * that arrive afterwards.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
	final UserBaseInfoActivity activity;

	UserInfoCancelListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.isSaving = false;
	}
}
