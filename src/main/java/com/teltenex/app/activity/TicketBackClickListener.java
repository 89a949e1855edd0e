/*
 * Closes the coupon choose screen when the bound view is clicked; no result is set.
 */
package com.teltenex.app.activity;

import android.view.View;

class TicketBackClickListener implements View.OnClickListener {
	final TicketChooseActivity activity;

	TicketBackClickListener(TicketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
