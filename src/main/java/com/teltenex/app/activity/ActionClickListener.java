/*
 * Handles a tap by dismissing nothing and directly calling submitOrder on the order detail
 * activity it was built with.
 */
package com.teltenex.app.activity;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    ActionClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitOrder();
    }
}
