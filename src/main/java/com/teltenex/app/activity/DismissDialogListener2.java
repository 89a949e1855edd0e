/*
 * Click listener that only closes the activity's message dialog, leaving the caller's state
 * untouched.
 */
package com.teltenex.app.activity;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
	final UserBaseInfoActivity activity;

	DismissDialogListener2(final UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.messageDialog.dismiss();
	}
}
