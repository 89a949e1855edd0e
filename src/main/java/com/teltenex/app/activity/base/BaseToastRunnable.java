/*
 * Runnable that shows a short toast with the given message on the activity; showToastOnMain posts
 * it through postToMainThread.
 */
package com.teltenex.app.activity.base;

import android.widget.Toast;

class BaseToastRunnable implements Runnable {
	final BaseActivity activity;
	private final String message;

	BaseToastRunnable(final BaseActivity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
