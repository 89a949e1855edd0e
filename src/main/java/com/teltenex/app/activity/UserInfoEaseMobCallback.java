/*
 * Reacts to the chat login result only while isSaving is set: success loads all conversations and
 * hides loading, and an error posts ErrorToastTask with the message.
 */
package com.teltenex.app.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class UserInfoEaseMobCallback implements EMCallBack {
	final UserBaseInfoActivity activity;

	UserInfoEaseMobCallback(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		if (activity.isSaving) {
			try {
				EMChatManager.getInstance().loadAllConversations();
				activity.hideLoading();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(int errorCode, String message) {
		if (activity.isSaving) {
			activity.runOnUiThread(new ErrorToastTask(this, message));
		}
	}

	@Override
	public void onProgress(int progress, String message) {
	}
}
