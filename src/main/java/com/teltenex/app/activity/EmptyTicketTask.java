/*
 * Runnable that does nothing; it is posted when an appended coupon page is empty.
 */
package com.teltenex.app.activity;

class EmptyTicketTask implements Runnable {
	EmptyTicketTask(TicketAppendCallback parent) {
		this.parent = parent;
	}

	final TicketAppendCallback parent;

	@Override
	public void run() {
	}

}
