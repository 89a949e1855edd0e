/*
 * Opens OrderDetailShowActivity for the order tracked by OrderTrackActivity, passing its
 * orderItemId as the orderId extra and a fixed orderType of 1.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class OpenOrderDetailClickListener
    implements android.view.View.OnClickListener
{
    final OrderTrackActivity activity;

    OpenOrderDetailClickListener(OrderTrackActivity ordertrackactivity)
    {
        activity = ordertrackactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, OrderDetailShowActivity.class);
        intent.putExtra("orderId", activity.orderItemId);
        intent.putExtra("orderType", 1);
        activity.startActivity(intent);
    }
}
