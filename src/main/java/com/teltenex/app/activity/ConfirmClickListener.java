/*
 * Handles a tap by calling submitOrder on the order detail activity it holds, the same action
 * ActionClickListener performs.
 */
package com.teltenex.app.activity;

import android.view.View;

class ConfirmClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    ConfirmClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitOrder();
    }
}
