/*
 * Copies the TrackedOrder that OrderTrackDataCallback stored on OrderTrackActivity into that
 * activity's views and appends its track statuses; it reads orderDetail, so it must run after the
 * callback has assigned it.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.CommonUtil2;

class OrderTrackUpdateRunnable
    implements Runnable
{
    final OrderTrackDataCallback owner;

    OrderTrackUpdateRunnable(OrderTrackDataCallback ordertrackdatacallback)
    {
        owner = ordertrackdatacallback;
    }

    public void run()
    {
        // The content is shown only once data has arrived.
        owner.activity.scrollView.setVisibility(View.VISIBLE);
        owner.activity.orderIdView.setText((new StringBuilder("\u8BA2\u5355\u53F7:")).append(owner.activity.orderDetail.orderId).toString());
        owner.activity.orderTimeView.setText(owner.activity.orderDetail.time);
        CommonUtil2.loadAvatar(owner.activity, owner.activity.orderDetail.imgUrl, owner.activity.orderImageView);
        // amount goes through CommonUtil2.formatCents and is shown after a fixed one-character
        // prefix.
        owner.activity.paymentView.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(owner.activity.orderDetail.amount)).toString());
        owner.activity.statusView.setText(owner.activity.orderDetail.statusName);
        owner.activity.addTrackItems(owner.activity.orderDetail.trackStatuses);
    }
}
