/*
 * Runs on the UI thread after the chat callback reports an error: dismisses the loading dialog and
 * shows a toast ending with the error message.
 */
package com.teltenex.app.activity;

import android.widget.Toast;

class ErrorToastTask implements Runnable {
	ErrorToastTask(UserInfoEaseMobCallback parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	final UserInfoEaseMobCallback parent;
	private final String message;

	@Override
	public void run() {
		parent.activity.loadingDialog.dismiss();
		Toast.makeText(parent.activity, "联系客服失败:" + message, Toast.LENGTH_SHORT)
				.show();

	}

}
