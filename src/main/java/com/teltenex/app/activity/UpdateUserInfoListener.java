/*
 * Finishes a user-info update once auto login succeeds: it shows a toast, sets the
 * "updateuserinfo" preference to "1", sets RESULT_OK and closes the screen. A failed login is
 * ignored and leaves the screen open.
 */
package com.teltenex.app.activity;

import android.app.Activity;

import com.android.app.lib.login.LoginCallback;
import com.teltenex.app.utils.PrefsUtil;

class UpdateUserInfoListener implements LoginCallback {
	UpdateUserInfoListener(UpdateUserInfoCallback parent) {
		this.parent = parent;
	}

	final UpdateUserInfoCallback parent;

	@Override
	public void onLoginSuccess(String account) {
		parent.parent.activity.showToastOnMain("更新成功");
		PrefsUtil.putString2("updateuserinfo", "1");
		parent.parent.activity.setResult(Activity.RESULT_OK);
		parent.parent.activity.finish();
	}

	@Override
	public void onLoginFailed(int code, String message) {
	}
}
