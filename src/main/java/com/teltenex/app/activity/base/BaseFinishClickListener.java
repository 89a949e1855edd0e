/*
 * Closes the logout dialog if one is showing, then finishes the activity; the null check covers
 * screens that never opened the dialog.
 */
package com.teltenex.app.activity.base;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseFinishClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.logoutDialog != null && activity.logoutDialog.isShowing()) {
			activity.logoutDialog.dismiss();
		}

		activity.finish();
	}
}
