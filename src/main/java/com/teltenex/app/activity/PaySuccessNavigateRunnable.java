/*
 * Posted by OrderFormPayResultCallback on success; it opens PaySuccessResultActivity with the
 * orderId extra and finishes OrderFormPayActivity, so back navigation skips the payment screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class PaySuccessNavigateRunnable implements Runnable {
	final OrderFormPayResultCallback callback;

	PaySuccessNavigateRunnable(OrderFormPayResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Intent intent = new Intent(callback.activity,
				PaySuccessResultActivity.class);
		intent.putExtra("orderId", callback.activity.orderId);
		callback.activity.startActivity(intent);
		callback.activity.finish();
	}
}
