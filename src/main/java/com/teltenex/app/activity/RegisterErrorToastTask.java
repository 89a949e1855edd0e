/*
 * Shows a short failure toast for registration errors that are not one of the codes
 * RegisterAccountTask handles separately.
 */
package com.teltenex.app.activity;

import android.widget.Toast;

class RegisterErrorToastTask implements Runnable {
	RegisterErrorToastTask(RegisterAccountTask parent) {
		this.parent = parent;
	}

	final RegisterAccountTask parent;

	@Override
	public void run() {
		Toast.makeText(parent.activity, "联系客服失败,无网络连接",
				Toast.LENGTH_SHORT).show();
	}

}
