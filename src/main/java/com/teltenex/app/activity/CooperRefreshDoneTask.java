/*
 * Runnable posted to the main thread that ends the pull-to-refresh state on the cooperative goods
 * list.
 */
package com.teltenex.app.activity;

class CooperRefreshDoneTask implements Runnable {
    final CooperRefreshListener refreshListener;

    CooperRefreshDoneTask(CooperRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.listView.onRefreshComplete();
    }
}
