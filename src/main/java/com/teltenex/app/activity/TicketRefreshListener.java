/*
 * Maps pull gestures on the choose screen to loads: pulling down calls loadTickets(0) and pulling
 * up calls loadTickets(1). Each gesture then posts a task that ends the refresh indicator right
 * after the call returns.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TicketRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final TicketChooseActivity activity;

	TicketRefreshListener(TicketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadTickets(0);
		TicketChooseActivity.postToMainThread(new TicketRefreshDownComplete(this));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadTickets(1);
		TicketChooseActivity.postToMainThread(new TicketRefreshUpComplete(this));
	}
}
