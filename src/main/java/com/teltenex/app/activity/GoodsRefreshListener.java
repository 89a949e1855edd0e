/*
 * On pull-to-refresh, asks GoodsActivity to load page 1, starts a DelayedTask and posts
 * GoodsRefreshCompleteTask to end the indicator.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.teltenex.app.utils.DelayedTask;

class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final GoodsActivity activity;

    GoodsRefreshListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.loadGoods(1);
        new DelayedTask().execute();
        // The completion task is posted without waiting for loadGoods or the DelayedTask.
        GoodsActivity.postToMainThread(new GoodsRefreshCompleteTask(this));
    }

}
