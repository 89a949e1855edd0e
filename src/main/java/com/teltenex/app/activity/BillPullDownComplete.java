/*
 * Runnable that ends the pull-to-refresh animation on the bill list view after a pull-down.
 */
package com.teltenex.app.activity;

class BillPullDownComplete implements Runnable {
    final BillRefreshListener callback;

    BillPullDownComplete(BillRefreshListener billRefreshListener) {
        this.callback = billRefreshListener;
    }

    @Override
    public void run() {
        callback.activity.listView.onRefreshComplete();
    }
}
