/*
 * Reads the coupon and points arrays from the response into the payment activity's payItems and
 * payRecords. It then posts an OpenTicketPageRunnable, which picks the page to open from those
 * lists.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.model.Quantity;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class TicketListCallback extends BaseJsonRequest {
    final MyPursePaySuccessActivity activity;

    TicketListCallback(MyPursePaySuccessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.log("json = " + response.toString());
        JSONArray ticketItems = response.optJSONArray("ticketItems");
        // The server key is integralItems, while the intent extra built from these records is
        // named getintegralItems.
        JSONArray getintegralItems = response.optJSONArray("integralItems");
        // Both lists are cleared first so an earlier response cannot carry into this one. Missing
        // or empty arrays leave them empty, and OpenTicketPageRunnable then opens nothing.
        activity.payItems.clear();
        activity.payRecords.clear();
        if (ticketItems != null && ticketItems.length() != 0) {
            for (int i = 0; i < ticketItems.length(); i++) {
                JSONObject item = ticketItems.optJSONObject(i);
                activity.payItems.add(new CouponItem(item));
            }
        }
        if (getintegralItems != null && getintegralItems.length() != 0) {
            for (int j = 0; j < getintegralItems.length(); j++) {
                JSONObject getintegralItem = getintegralItems.optJSONObject(j);
                activity.payRecords.add(new Quantity(getintegralItem));
            }
        }
        MyPursePaySuccessActivity.postToMainThread(new OpenTicketPageRunnable(this));
    }
}
