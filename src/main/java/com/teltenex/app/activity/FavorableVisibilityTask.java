/*
 * Shows or hides the ticket, point and notice sections of the order detail screen from the
 * favorableFlag that OrderInfoCallback stored.
 */
package com.teltenex.app.activity;

import android.view.View;

class FavorableVisibilityTask implements Runnable {
final OrderInfoCallback owner;

FavorableVisibilityTask(OrderInfoCallback orderinfocallback)
{
    owner = orderinfocallback;
}

@Override
public void run()
{
    // A null, missing or non-"1" flag hides both the ticket and point sections; only "1" shows
    // them, along with the divider and the notice text taken from cooperInfo.
    if(owner.activity.favorableFlag == null || !"1".equals(owner.activity.favorableFlag))
    {
        owner.activity.ticketLayout.setVisibility(View.GONE);
        owner.activity.pointLayout.setVisibility(View.GONE);
    } else
    {
        owner.activity.ticketLayout.setVisibility(View.VISIBLE);
        owner.activity.divide2.setVisibility(View.VISIBLE);
        owner.activity.noticeLayout.setVisibility(View.VISIBLE);
        owner.activity.noticeText.setText(owner.activity.cooperInfo);
        owner.activity.pointLayout.setVisibility(View.VISIBLE);
    }
}
}
