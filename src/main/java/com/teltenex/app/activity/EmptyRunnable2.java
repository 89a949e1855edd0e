/*
 * Does nothing when run; GoodsDetailCallback posts it for an error reply whose errorMsg is
 * non-empty.
 */
package com.teltenex.app.activity;

class EmptyRunnable2 implements Runnable {

	final GoodsDetailCallback holder;

	EmptyRunnable2(final GoodsDetailCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// 无操作
	}
}
