/*
 * Runnable that ends the fruit list's pull-to-refresh state after a goods page response is
 * handled.
 */
package com.teltenex.app.activity;

class FruitRefreshDoneTask implements Runnable {
    final FruitGoodsItemsCallback callback;

    FruitRefreshDoneTask(FruitGoodsItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.listView.onRefreshComplete();
    }
}
