/*
 * On the main thread after a successful refund, shows a confirmation toast and closes
 * ReimburseActivity.
 */
package com.teltenex.app.activity;

class RefundSuccessRunnable implements Runnable {

	@Override
	public void run() {
		outer.outer.outer.showToastOnMain("提交成功");
		outer.outer.outer.finish();
	}

	RefundSuccessRunnable(RefundCallback o) {
		outer = o;
	}

	final RefundCallback outer;
}
