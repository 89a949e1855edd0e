/*
 * Ends listView's refresh state after a pull-down on FoodsMallActivity; RefreshListener posts this
 * task.
 */
package com.teltenex.app.activity;

class RefreshCompleteTopUpdater implements Runnable {
    final RefreshListener owner;

    RefreshCompleteTopUpdater(RefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
