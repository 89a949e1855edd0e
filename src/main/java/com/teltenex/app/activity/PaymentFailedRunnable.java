/*
 * Posted by CheckItemPreAlipayCallback when the Alipay pre-check returns an errorMsg; it shows
 * "payment failed:" plus the stored remark and switches paymentOkView to the failure image.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;

class PaymentFailedRunnable implements Runnable {
	final CheckItemPreAlipayCallback callback;

	PaymentFailedRunnable(CheckItemPreAlipayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.dispatcher.activity.orderStatusView.setText("支付失败："
				+ callback.dispatcher.activity.remark);
		callback.dispatcher.activity.paymentOkView
				.setBackgroundResource(R.drawable.yxt_y_payment_fail);
	}
}
