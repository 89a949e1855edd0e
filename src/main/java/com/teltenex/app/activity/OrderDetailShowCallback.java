/*
 * Turns an order detail reply into an Order on the show activity and then refreshes that screen on
 * the main thread.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;
import com.teltenex.app.model.Order;

class OrderDetailShowCallback extends BaseJsonRequest
{
    final OrderDetailShowActivity activity;

    OrderDetailShowCallback(OrderDetailShowActivity orderdetailshowactivity)
    {
        activity = orderdetailshowactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        // Replies with any code other than "0" are dropped, leaving detailInfo and the screen as
        // they were.
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            // Built here and then filled in by the posted task.
            activity.detailInfo = new Order(jsonobjectproxy, activity.orderType);
            // The task reads detailInfo back from the activity, so it must be assigned before
            // posting.
            OrderDetailShowActivity.postToMainThread(new OrderDetailShowUpdateTask(this));
        }
    }
}
