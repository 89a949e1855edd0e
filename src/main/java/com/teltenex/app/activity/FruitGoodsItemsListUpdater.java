/*
 * Runnable that rebinds the accumulated goodsTypes to the adapter, redraws the list and ends its
 * pull-to-refresh state on the main thread.
 */
package com.teltenex.app.activity;

class FruitGoodsItemsListUpdater implements Runnable {
    final FruitGoodsItemsCallback callback;

    FruitGoodsItemsListUpdater(FruitGoodsItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsAdapter.setItems(callback.activity.goodsTypes);
        callback.activity.goodsAdapter.notifyDataSetChanged();
        callback.activity.listView.onRefreshComplete();
    }
}
