/*
 * Leaves the user info screen with RESULT_OK, the same code a successful update returns.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {
	final UserBaseInfoActivity activity;

	UserInfoBackClickListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
