/*
 * On pull-to-refresh, reloads FruitActivity's first page, starts a DelayedTask, and posts
 * FruitRefreshCompleteTask to end the refresh indicator.
 */
package com.teltenex.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.teltenex.app.utils.DelayedTask;

class FruitRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final FruitActivity activity;

    FruitRefreshListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.loadItems(1);
        new DelayedTask().execute();
        // Nothing here waits for loadItems or the DelayedTask before the completion task is
        // posted.
        FruitActivity.postToMainThread(new FruitRefreshCompleteTask(this));
    }

}
