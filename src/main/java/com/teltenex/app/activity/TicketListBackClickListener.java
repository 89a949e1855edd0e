/*
 * Closes the ticket list screen when the bound view is clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

class TicketListBackClickListener implements View.OnClickListener {
	final TicketListActivity activity;

	TicketListBackClickListener(TicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
