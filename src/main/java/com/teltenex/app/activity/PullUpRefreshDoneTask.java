/*
 * Ends the pull-up refresh state of the order list view; PullRefreshListener posts it after asking
 * for more orders.
 */
package com.teltenex.app.activity;

class PullUpRefreshDoneTask implements Runnable {
    final PullRefreshListener owner;

    PullUpRefreshDoneTask(PullRefreshListener pullRefreshListener) {
        this.owner = pullRefreshListener;
    }

    @Override
    public void run() {
        this.owner.activity.orderListView.onRefreshComplete();
    }
}
