/*
 * Main-thread update after a successful goods-list response. It shows the order flag layout, turns
 * on the adapter's "no data" empty text for an empty result, and rebinds the refreshed goodsTypes
 * to the list.
 */
package com.teltenex.app.activity;

import android.view.View;

class FruitEmptyListUpdater implements Runnable {
    final FruitGoodsListCallback callback;

    FruitEmptyListUpdater(FruitGoodsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.orderFlagLayout.setVisibility(View.VISIBLE);
        callback.activity.goodsAdapter.setShowEmptyInfo(true);
        callback.activity.goodsAdapter.setEmptyText("暂无数据", false);
        callback.activity.goodsAdapter.setItems(callback.activity.goodsTypes);
        callback.activity.goodsAdapter.notifyDataSetChanged();
        // The adapter is set on the list again after notifying it, so the list rebuilds its rows
        // from the replaced data.
        callback.activity.listView.setAdapter(callback.activity.goodsAdapter);
        callback.activity.listView.scrollBy(0, 0);
    }
}
