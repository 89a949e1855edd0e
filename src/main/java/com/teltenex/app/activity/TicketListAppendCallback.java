/*
 * Handles a further page of coupons for the ticket list screen: each ticketItems entry is appended
 * to the activity's tickets and a redraw is posted. An empty or missing array posts
 * EmptyTicketListTask, which does nothing, so the list stays unchanged.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class TicketListAppendCallback extends BaseJsonRequest {
	TicketListAppendCallback(TicketListActivity activity) {
		this.activity = activity;
	}

	final TicketListActivity activity;

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.log("json = " + jsonProxy.toString());
		JSONArray newTickets = jsonProxy.optJSONArray("ticketItems");
		if (newTickets == null || newTickets.length() == 0) {
			MApp.getInstance2().post(new EmptyTicketListTask(this));
		} else {
			for (int i = 0; i < newTickets.length(); i++) {
				JSONObject jsonGoods = newTickets.optJSONObject(i);
				// Entries are not checked against the list, so a page fetched twice shows its
				// coupons twice.
				activity.tickets.add(new CouponItem(jsonGoods));
			}
			MApp.getInstance2().post(new TicketListAppendUpdateTask(this));
		}
	}
}
