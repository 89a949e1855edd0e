/*
 * Replaces the ticket list screen's coupons with the first page: tickets is cleared and refilled
 * from ticketItems. TicketListUpdateTask is always posted, so a missing array ends in the empty
 * layout.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class TicketListLoadCallback extends BaseJsonRequest {
	TicketListLoadCallback(TicketListActivity activity) {
		this.activity = activity;
	}

	final TicketListActivity activity;

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.log("json = " + jsonProxy.toString());
		JSONArray ticketlist = jsonProxy.optJSONArray("ticketItems");
		activity.tickets.clear();
		if (ticketlist != null) {
			// Entries are added in the order the server sent them.
			for (int i = 0; i < ticketlist.length(); i++) {
				JSONObject jsonGoods = ticketlist.optJSONObject(i);
				activity.tickets.add(new CouponItem(jsonGoods));
			}
		}
		MApp.getInstance2().post(new TicketListUpdateTask(this));
	}
}
