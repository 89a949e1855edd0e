/*
 * Runnable that does nothing; it is posted when an appended ticket list page comes back empty.
 */
package com.teltenex.app.activity;

class EmptyTicketListTask implements Runnable {
	EmptyTicketListTask(TicketListAppendCallback parent) {
		this.parent = parent;
	}

	final TicketListAppendCallback parent;

	@Override
	public void run() {
	}

}
