/*
 * Closes the order payment activity when the attached view is tapped, with no result set before
 * finishing.
 */
package com.teltenex.app.activity;

import android.view.View;

class FinishClickListener3
    implements android.view.View.OnClickListener
{
    final OrderFormPayActivity activity;

    FinishClickListener3(OrderFormPayActivity orderformpayactivity)
    {
        activity = orderformpayactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
