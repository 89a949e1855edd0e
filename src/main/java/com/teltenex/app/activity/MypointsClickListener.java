/*
 * Opens MypointsActivity from the order detail screen and expects a result back.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class MypointsClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    MypointsClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, MypointsActivity.class);
        // The result returns through the activity's onActivityResult under request code 5, so that
        // handler must test for this same code.
        activity.startActivityForResult(intent, 5);
    }
}
