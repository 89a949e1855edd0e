/*
 * Opens the customer service chat screen, passing the service account id from resources as
 * "userId" and iconflag 1, then dismisses the activity's loading dialog.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.teltenex.app.R;
import com.teltenex.app.easemob.ChatActivity;

class OpenServiceChatTask implements Runnable {
	OpenServiceChatTask(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	final UserBaseInfoActivity activity;

	@Override
	public void run() {
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("userId",
				activity.getResources().getString(R.string.service_id));
		intent.putExtra("iconflag", 1);
		activity.startActivity(intent);
		activity.loadingDialog.dismiss();
	}
}
