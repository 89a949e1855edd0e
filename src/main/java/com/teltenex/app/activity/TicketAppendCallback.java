/*
 * Handles a further page of coupons for the choose screen: it appends them to the activity's
 * tickets without clearing the list, then posts an adapter refresh. An empty or missing
 * ticketItems array posts a no-op task, so the list stays as it was.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class TicketAppendCallback extends BaseJsonRequest {
	TicketAppendCallback(TicketChooseActivity activity) {
		this.activity = activity;
	}

	final TicketChooseActivity activity;

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.log("json = " + jsonProxy.toString());
		JSONArray newTickets = jsonProxy.optJSONArray("ticketItems");
		if (newTickets == null || newTickets.length() == 0) {
			MApp.getInstance2().post(new EmptyTicketTask(this));
		} else {
			for (int i = 0; i < newTickets.length(); i++) {
				JSONObject jsonGoods = newTickets.optJSONObject(i);
				activity.tickets.add(new CouponItem(jsonGoods));
			}
			MApp.getInstance2().post(new TicketAppendUpdateTask(this));
		}
	}

}
