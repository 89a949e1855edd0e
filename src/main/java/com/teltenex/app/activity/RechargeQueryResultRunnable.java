/*
 * Shows the rechargeQuery outcome on OrderFormPayActivity. A non-empty message goes to both a
 * toast and orderStatusView; an empty or null one is reported as a successful recharge.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

class RechargeQueryResultRunnable implements Runnable {
	final RechargeQueryCallback callback;
	private final String message;

	RechargeQueryResultRunnable(RechargeQueryCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	public void run() {
		if (!TextUtils.isEmpty(message)) {
			callback.clickListener.activity.showToastOnMain(message);
			callback.clickListener.activity.orderStatusView.setText(message);
		} else {
			callback.clickListener.activity.showToastOnMain("充值成功");
			callback.clickListener.activity.orderStatusView.setText("订单充值成功");
		}
	}
}
