/*
 * Ends the choose screen's pull-to-refresh indicator once the pull-down load has started.
 */
package com.teltenex.app.activity;

class TicketRefreshDownComplete implements Runnable {

	TicketRefreshDownComplete(TicketRefreshListener parent) {
		this.parent = parent;
	}

	final TicketRefreshListener parent;

	@Override
	public void run() {
		parent.activity.listView.onRefreshComplete();
	}

}
