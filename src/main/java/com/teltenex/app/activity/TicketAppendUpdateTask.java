/*
 * Rebinds the choose screen's adapter to the grown ticket list and redraws it after a page is
 * appended.
 */
package com.teltenex.app.activity;

class TicketAppendUpdateTask implements Runnable {
	TicketAppendUpdateTask(TicketAppendCallback parent) {
		this.parent = parent;
	}

	final TicketAppendCallback parent;

	@Override
	public void run() {
		parent.activity.adapter.setItems(parent.activity.tickets);
		parent.activity.adapter.notifyDataSetChanged();

	}

}
