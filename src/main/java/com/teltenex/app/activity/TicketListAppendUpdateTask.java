/*
 * Rebinds the ticket list adapter to the grown tickets list and redraws it after a page is
 * appended.
 */
package com.teltenex.app.activity;

class TicketListAppendUpdateTask implements Runnable {
	TicketListAppendUpdateTask(TicketListAppendCallback parent) {
		this.parent = parent;
	}

	final TicketListAppendCallback parent;

	@Override
	public void run() {
		parent.activity.adapter.setItems(parent.activity.tickets);
		parent.activity.adapter.notifyDataSetChanged();

	}

}
