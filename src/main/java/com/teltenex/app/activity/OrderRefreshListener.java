/*
 * Links pull gestures on the order list to loadOrderForms with the current typeId and statusId; a
 * pull-down passes true and a pull-up passes false, both with 3.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyOrderFormActivity activity;

    OrderRefreshListener(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadOrderForms(activity.typeId, activity.statusId, true, 3);
        // Completion is posted right after loadOrderForms returns, not after OrderListCallback has
        // run.
        MyOrderFormActivity.postToMainThread(new PullDownRefreshComplete(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadOrderForms(activity.typeId, activity.statusId, false, 3);
        MyOrderFormActivity.postToMainThread(new PullUpRefreshComplete(this));
    }
}
