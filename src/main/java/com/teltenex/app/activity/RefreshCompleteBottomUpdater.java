/*
 * Ends listView's refresh state after a pull-up on FoodsMallActivity; RefreshListener posts this
 * task.
 */
package com.teltenex.app.activity;

class RefreshCompleteBottomUpdater implements Runnable {
    final RefreshListener owner;

    RefreshCompleteBottomUpdater(RefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
