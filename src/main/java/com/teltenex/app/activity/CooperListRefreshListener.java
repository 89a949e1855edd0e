/*
 * Handles both pull gestures on CooperListActivity's list. Pull down calls loadPage(0) and then
 * posts CooperListRefreshRunnable; pull up calls loadPage(1) and then posts
 * RefreshCompleteRunnable. Each runnable is posted right after loadPage returns.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 下拉刷新监听事件 */
class CooperListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final CooperListActivity activity;

    CooperListRefreshListener(CooperListActivity activity) {
        this.activity = activity;
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadPage(0);
        CooperListActivity.postToMainThread(new CooperListRefreshRunnable(this));

    }

    // 上拉加载更多
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadPage(1);
        CooperListActivity.postToMainThread(new RefreshCompleteRunnable(this));
    }
}
