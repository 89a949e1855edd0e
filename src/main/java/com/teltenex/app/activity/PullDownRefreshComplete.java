/*
 * Runnable that ends the pull-to-refresh animation on the order list after a pull-down.
 */
package com.teltenex.app.activity;

class PullDownRefreshComplete implements Runnable {
    final OrderRefreshListener callback;

    PullDownRefreshComplete(OrderRefreshListener orderRefreshListener) {
        this.callback = orderRefreshListener;
    }

    @Override
    public void run() {
        callback.activity.listView.onRefreshComplete();
    }
}
