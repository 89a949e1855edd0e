/*
 * Turns a successful track response into a TrackedOrder on OrderTrackActivity and posts
 * OrderTrackUpdateRunnable to render it; a response whose code is not "0" changes nothing and
 * shows no message.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.TrackedOrder;
import com.teltenex.app.net.BaseJsonRequest;

class OrderTrackDataCallback extends BaseJsonRequest
{
    final OrderTrackActivity activity;

    OrderTrackDataCallback(OrderTrackActivity ordertrackactivity)
    {
        activity = ordertrackactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            activity.orderDetail = new TrackedOrder(jsonobjectproxy);
            OrderTrackActivity.postToMainThread(new OrderTrackUpdateRunnable(this));
        }
    }
}
