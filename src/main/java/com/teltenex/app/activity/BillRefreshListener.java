/*
 * Connects pull gestures on the bill list to loadBills with the current tab type: a pull-down
 * passes 0 and a pull-up passes 1.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyPurseBillActivity activity;

    BillRefreshListener(MyPurseBillActivity myPurseBillActivity) {
        this.activity = myPurseBillActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadBills(activity.currentType, 0);
        // Posted right after loadBills returns, so the refresh indicator closes without waiting
        // for BillListCallback to run.
        MyPurseBillActivity.postToMainThread(new BillPullDownComplete(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadBills(activity.currentType, 1);
        MyPurseBillActivity.postToMainThread(new RefreshCompleteTask(this));
    }
}
