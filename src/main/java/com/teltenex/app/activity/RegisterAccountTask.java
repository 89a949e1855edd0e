/*
 * Creates a chat account under the CookieStore username and then logs into chat; on failure, the
 * chat library's error code decides what happens next.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.login.CookieStore;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RegisterAccountTask implements Runnable {
	RegisterAccountTask(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	final UserBaseInfoActivity activity;

	@Override
	public void run() {
		try {
			// This call is synchronous, so the task must run off the UI thread.
			EMChatManager.getInstance().createAccountOnServer(
					CookieStore.getUsername(), "CHAT_PASSWORD_PLACEHOLDER");// 同步方法
			activity.loginChat();
		} catch (final EaseMobException e) {
			activity.loadingDialog.dismiss();
			int errorCode = e.getErrorCode();
			if (errorCode == -1001) {
				activity.runOnUiThread(new RegisterNetworkErrorTask(this));

			} else if (errorCode == -1015) {
				// An account that already exists (-1015) still leads to chat login. -1021 is only
				// logged, and any other code shows a toast.
				activity.loginChat();
				Log.v("注册失败：", "用户已存在");
			} else if (errorCode == -1021) {
				Log.v("注册失败：", "无权限");
			} else {
				activity.runOnUiThread(new RegisterErrorToastTask(this));

			}
		}
	}
}
