/*
 * Switches the choose screen between the coupon list and the empty layout by the size of tickets.
 * Only the non-empty path rebinds the adapter; an empty result just hides the list.
 */
package com.teltenex.app.activity;

import android.view.View;

class TicketChooseUpdateTask implements Runnable {
	TicketChooseUpdateTask(TicketChooseLoadCallback parent) {
		this.parent = parent;
	}

	final TicketChooseLoadCallback parent;

	@Override
	public void run() {
		if (parent.activity.tickets.size() != 0) {
			parent.activity.adapter.setShowEmptyInfo(true);
			parent.activity.adapter.setItems(parent.activity.tickets);
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.ticketLayout.setVisibility(View.VISIBLE);
			parent.activity.emptyLayout.setVisibility(View.GONE);
		} else {
			parent.activity.ticketLayout.setVisibility(View.GONE);
			parent.activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
