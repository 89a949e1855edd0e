/*
 * Maps pull gestures on the ticket list to loads: pulling down calls loadTickets(0) and pulling up
 * calls loadTickets(1). Each gesture then posts a task that ends the refresh indicator, queued as
 * soon as loadTickets returns.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TicketListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final TicketListActivity activity;

	TicketListRefreshListener(TicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadTickets(0);
		TicketListActivity.postToMainThread(new TicketListRefreshDownComplete(this));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadTickets(1);
		TicketListActivity.postToMainThread(new TicketListRefreshUpComplete(this));
	}
}
