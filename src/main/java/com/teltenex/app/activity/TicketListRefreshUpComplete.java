/*
 * Ends the ticket list's pull-to-refresh indicator after a pull-up load has started.
 */
package com.teltenex.app.activity;

class TicketListRefreshUpComplete implements Runnable {
	TicketListRefreshUpComplete(TicketListRefreshListener parent) {
		this.parent = parent;
	}

	final TicketListRefreshListener parent;

	@Override
	public void run() {

		parent.activity.listView.onRefreshComplete();
	}
}
