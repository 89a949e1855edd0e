/*
 * Pull-to-refresh handler for FoodsMallActivity. A pull-down calls loadCooperatives(0) and a
 * pull-up calls loadCooperatives(1), and each then posts a task that ends the list's refresh
 * state.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final FoodsMallActivity activity;

    RefreshListener(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadCooperatives(0);
        // The first page loads again, and the spinner is closed on the main thread.
        FoodsMallActivity.postToMainThread(new RefreshCompleteTopUpdater(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The completion task is posted as soon as the load call returns, without waiting for any
        // response.
        activity.loadCooperatives(1);
        FoodsMallActivity.postToMainThread(new RefreshCompleteBottomUpdater(this));
    }
}
