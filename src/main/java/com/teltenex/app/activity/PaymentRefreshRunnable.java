/*
 * Posted by CheckItemPreAlipayCallback after a pre-check reply without errorCode; it calls
 * needsActivityRegistration on the dispatcher's activity.
 */
package com.teltenex.app.activity;

class PaymentRefreshRunnable implements Runnable {
	final CheckItemPreAlipayCallback callback;

	PaymentRefreshRunnable(CheckItemPreAlipayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.dispatcher.activity.needsActivityRegistration();
	}
}
