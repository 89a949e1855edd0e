/*
 * UI-thread task for registration error -1001: dismisses the loading dialog and shows a no-network
 * failure toast.
 */
package com.teltenex.app.activity;

import android.widget.Toast;

class RegisterNetworkErrorTask implements Runnable {
	RegisterNetworkErrorTask(RegisterAccountTask parent) {
		this.parent = parent;
	}

	final RegisterAccountTask parent;

	@Override
	public void run() {
		parent.activity.loadingDialog.dismiss();
		Toast.makeText(parent.activity, "联系客服失败:无网络连接",
				Toast.LENGTH_SHORT).show();

	}

}
