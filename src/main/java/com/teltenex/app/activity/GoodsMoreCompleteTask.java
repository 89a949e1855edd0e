/*
 * Main-thread task that ends the list's pull-to-refresh state once a load-more reply has been
 * handled.
 */
package com.teltenex.app.activity;

class GoodsMoreCompleteTask implements Runnable {

    final GoodsMoreCallback callback;

    GoodsMoreCompleteTask(GoodsMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.listView.onRefreshComplete();
    }

}
