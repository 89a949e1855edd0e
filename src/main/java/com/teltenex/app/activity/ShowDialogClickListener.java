/*
 * Opens the activity's dorm drop-down when the bound view is clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
	final UserBaseInfoActivity activity;

	ShowDialogClickListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDormDropDown();
	}
}
