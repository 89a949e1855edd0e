/*
 * Runs an Alipay PayTask on payInfo and sends the returned string to OrderPayActivty's handler as
 * message what 1, the case that PayResultHandler2 parses into a PayResult.
 */
package com.teltenex.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderPayAlipayRunnable implements Runnable {
	final OrderPayActivty activity;
	private final String payInfo;

	OrderPayAlipayRunnable(OrderPayActivty activity, String payInfo) {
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
