/*
 * Handles pull-to-refresh on the track screen by ending the refresh indicator at once, before the
 * data arrives, and then asking the activity to request the track again.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderTrackRefreshListener
    implements PullToRefreshBase.OnRefreshListener
{
    final OrderTrackActivity activity;

    OrderTrackRefreshListener(OrderTrackActivity ordertrackactivity)
    {
        activity = ordertrackactivity;
    }

    public void onRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.scrollView.onRefreshComplete();
        activity.requestTrack();
    }
}
