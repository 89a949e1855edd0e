/*
 * Pull-to-refresh handler for the cooperative list that reloads goods starting from page 1.
 */
package com.teltenex.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.teltenex.app.utils.DelayedTask;

class CooperRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FoodsMallCooperActivity activity;

    CooperRefreshListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(1);
        new DelayedTask().execute();
        // The completion task is posted right after the load and the delayed task are started,
        // without waiting on either one's result.
        FoodsMallCooperActivity.postToMainThread(new CooperRefreshDoneTask(this));
    }
}
