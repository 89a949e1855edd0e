/*
 * Ends the refreshing state of the listView that belongs to the activity of the
 * BillRefreshListener it holds.
 */
package com.teltenex.app.activity;

class RefreshCompleteTask implements Runnable {
    private final BillRefreshListener holder;

    RefreshCompleteTask(BillRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.listView.onRefreshComplete();
    }
}
