/*
 * Posted by OrderFormPayResultCallback after an error reply; it shows "payment failed:" followed
 * by the stored remark and switches paymentOkView to the failure image.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;

class PayFailedUiRunnable implements Runnable {
	final OrderFormPayResultCallback callback;

	PayFailedUiRunnable(OrderFormPayResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.orderStatusView.setText("支付失败："
				+ callback.activity.remark);
		callback.activity.paymentOkView
				.setBackgroundResource(R.drawable.yxt_y_payment_fail);
	}
}
