/*
 * Ends the pull-down refresh state of the order list view once it is posted to the main thread.
 */
package com.teltenex.app.activity;

class PullDownRefreshDoneTask implements Runnable {
    final PullRefreshListener owner;

    PullDownRefreshDoneTask(PullRefreshListener pullRefreshListener) {
        this.owner = pullRefreshListener;
    }

    @Override
    public void run() {
        this.owner.activity.orderListView.onRefreshComplete();
    }
}
