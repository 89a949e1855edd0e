/*
 * On the main thread, announces success, sets passwordStatus to 1, then submits the order.
 */
package com.teltenex.app.activity;

class QuickPaySuccessRunnable implements Runnable {

	QuickPaySuccessRunnable(QuickPayPasswordCallback o) {
		outer = o;
	}

	@Override
	public void run() {
		outer.outer.showToastOnMain("支付密码设置成功");
		outer.outer.passwordStatus = 1;
		outer.outer.submitOrder();
	}

	final QuickPayPasswordCallback outer;
}
