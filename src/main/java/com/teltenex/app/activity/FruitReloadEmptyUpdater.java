/*
 * Main-thread update after a successful reload response. It shows the order flag layout, turns on
 * the "no data" empty text for an empty result, and rebinds the replaced goodsTypes.
 */
package com.teltenex.app.activity;

import android.view.View;

class FruitReloadEmptyUpdater implements Runnable {

    final FruitGoodsListReloadCallback callback;

    FruitReloadEmptyUpdater(FruitGoodsListReloadCallback callback) {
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
        // from the reloaded data.
        callback.activity.listView.setAdapter(callback.activity.goodsAdapter);
        callback.activity.listView.scrollBy(0, 0);
    }
}
