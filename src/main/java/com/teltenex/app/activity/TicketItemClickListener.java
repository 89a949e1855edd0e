/*
 * Returns the tapped coupon to the caller as the activity result, with money, id and name extras,
 * then closes the screen.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.CouponItem;

class TicketItemClickListener implements AdapterView.OnItemClickListener {
	final TicketChooseActivity activity;

	TicketItemClickListener(TicketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// List positions run one ahead of tickets: position 0 is ignored and position 3 reads
		// tickets[2]. Taps on an empty list do nothing.
		if (position > 0 && !activity.tickets.isEmpty()) {
			CouponItem item = (CouponItem) activity.tickets.get(position - 1);
			activity.adapter.setSelectedPosition(activity.ticketId);
			activity.adapter.notifyDataSetChanged();

			Intent intent = new Intent();
			intent.putExtra("ticketmoney", item.money);
			intent.putExtra("ticketId", item.id);
			intent.putExtra("ticketName", item.name);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
