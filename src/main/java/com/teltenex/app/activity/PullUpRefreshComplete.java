/*
 * Runnable that ends the pull-to-refresh animation on the order list after a pull-up.
 */
package com.teltenex.app.activity;

class PullUpRefreshComplete implements Runnable {
    final OrderRefreshListener callback;

    PullUpRefreshComplete(OrderRefreshListener orderRefreshListener) {
        this.callback = orderRefreshListener;
    }

    @Override
    public void run() {
        callback.activity.listView.onRefreshComplete();
    }
}
