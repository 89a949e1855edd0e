/*
 * Main-thread task posted by GoodsChildClickListener; it loads the first goods page for the newly
 * chosen second-level type.
 */
package com.teltenex.app.activity;

class GoodsReloadTask implements Runnable {

    final GoodsChildClickListener listener;

    GoodsReloadTask(GoodsChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadFirstPage();
    }

}
