/*
 * Ends the choose screen's pull-to-refresh indicator once the pull-up load has started.
 */
package com.teltenex.app.activity;

class TicketRefreshUpComplete implements Runnable {

	TicketRefreshUpComplete(TicketRefreshListener parent) {
		this.parent = parent;
	}

	final TicketRefreshListener parent;

	@Override
	public void run() {
		parent.activity.listView.onRefreshComplete();

	}

}
