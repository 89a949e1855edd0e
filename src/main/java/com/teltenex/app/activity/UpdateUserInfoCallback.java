/*
 * Handles the updateUserInfo reply: code "0" with no errorCode starts an auto login, and
 * UpdateUserInfoListener then finishes the screen.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class UpdateUserInfoCallback extends BaseJsonRequest {
	UpdateUserInfoCallback(UserInfoSubmitClickListener parent) {
		this.parent = parent;
	}

	final UserInfoSubmitClickListener parent;

	@Override
	public void handleResponse(JSONObjectProxy json) {
		parent.activity.log(json.toString());
		String resultCode = json.optString("code");
		if ("0".equals(resultCode)) {
			String errorCode = json.optString("errorCode");
			json.optString("errorMsg");
			if (TextUtils.isEmpty(errorCode)) {// 服务器存储信息成功
				parent.activity.autoLogin(new UpdateUserInfoListener(
						this));
			} else {
				// Error 202 shows the bound dialog on the main thread. Other error codes, and any
				// code other than "0", do nothing.
				if ("202".equals(errorCode)) {
					UserBaseInfoActivity.postToMainThread(new ReloginTask(this));
				}
			}
		}

	}

}
