/*
 * Ends listView's pull-to-refresh state. GoodsCallback posts it on both its empty and non-empty
 * paths.
 */
package com.teltenex.app.activity;

class GoodsRefreshCompleteUpdater implements Runnable {
    final GoodsCallback owner;

    GoodsRefreshCompleteUpdater(GoodsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
