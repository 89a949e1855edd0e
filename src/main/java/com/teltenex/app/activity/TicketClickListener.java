/*
 * Handles a tap in the order dialog and dismisses the dialog first. If points exist but are not in
 * use, it only checks toggleButton. Otherwise it opens TicketChooseActivity for result code 2 with
 * the order items, adding the current ticketId when one is applied.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class TicketClickListener implements View.OnClickListener {

	final SfOrderDetailActivity activity;

	TicketClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialog.dismiss();
		if(this.activity.points != 0 && !this.activity.usePoints) {
			this.activity.toggleButton.setChecked(true);
		} else {
			Intent intent = new Intent(this.activity, TicketChooseActivity.class);
			if(this.activity.ticketId >= 0 && this.activity.ticketApplied) {
				intent.putExtra("ticketId", this.activity.ticketId);
			}

			// The items list is cast to Serializable for the extra; the cast throws at runtime if
			// the list object is not Serializable.
			intent.putExtra("orderitems", (Serializable)this.activity.orderData.items);
			this.activity.startActivityForResult(intent, 2);
		}

	}
}
