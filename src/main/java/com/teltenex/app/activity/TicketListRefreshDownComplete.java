/*
 * Ends the ticket list's pull-to-refresh indicator after a pull-down load has started.
 */
package com.teltenex.app.activity;

class TicketListRefreshDownComplete implements Runnable {
	TicketListRefreshDownComplete(TicketListRefreshListener parent) {
		this.parent = parent;
	}

	final TicketListRefreshListener parent;

	@Override
	public void run() {
		parent.activity.listView.onRefreshComplete();
	}
}
