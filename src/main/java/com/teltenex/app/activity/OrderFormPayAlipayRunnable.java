/*
 * Runs an Alipay PayTask on payInfo and hands the returned result string to OrderFormPayActivity's
 * handler as a message with what set to 1, so the outcome is processed by that handler rather than
 * here.
 */
package com.teltenex.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderFormPayAlipayRunnable implements Runnable {
	final OrderFormPayActivity activity;
	private final String payInfo;

	OrderFormPayAlipayRunnable(OrderFormPayActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口
		final String result = alipay.pay(payInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
