/*
 * Calls onRefreshComplete on the activity's listView for the CooperListRefreshListener that holds
 * it.
 */
package com.teltenex.app.activity;

class RefreshCompleteRunnable implements Runnable {

	final CooperListRefreshListener holder;

	RefreshCompleteRunnable(final CooperListRefreshListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.listView.onRefreshComplete();
	}
}
