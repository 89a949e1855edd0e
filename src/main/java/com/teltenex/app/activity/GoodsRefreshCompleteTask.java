/*
 * Main-thread task that ends the pull-to-refresh animation on GoodsActivity's list, reached
 * through the listener that posted it.
 */
package com.teltenex.app.activity;

class GoodsRefreshCompleteTask implements Runnable {

    final GoodsRefreshListener refreshListener;

    GoodsRefreshCompleteTask(GoodsRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.listView.onRefreshComplete();
    }

}
