/*
 * Connects pull gestures on the order list to loadOrders for the current payType: pulling down
 * passes true and pulling up passes false. Each gesture then posts a task that ends the refresh
 * state, queued as soon as loadOrders returns.
 */
package com.teltenex.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final QuickPayOrderActivity activity;

    PullRefreshListener(QuickPayOrderActivity quickPayOrderActivity) {
        this.activity = quickPayOrderActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.loadOrders(this.activity.payType, true);
        QuickPayOrderActivity.postToMainThread(new PullDownRefreshDoneTask(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.loadOrders(this.activity.payType, false);
        QuickPayOrderActivity.postToMainThread(new PullUpRefreshDoneTask(this));
    }
}
