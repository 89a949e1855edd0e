/*
 * Redraws the goods list after GoodsListCallback refills goodsItems. It shows emptyLayout, turns
 * on the adapter's empty-list text, reloads the adapter's items and notifies it, then reattaches
 * the adapter to listView and scrolls by zero. The empty-list text only appears when goodsItems
 * holds nothing.
 */
package com.teltenex.app.activity;

import android.view.View;

class GoodsEmptyUpdater implements Runnable {
    final GoodsListCallback owner;

    GoodsEmptyUpdater(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        owner.activity.goodsAdapter.setShowEmptyInfo(true);
        owner.activity.goodsAdapter.setEmptyText("暂无数据", false);
        owner.activity.goodsAdapter.setItems(owner.activity.goodsItems);
        owner.activity.goodsAdapter.notifyDataSetChanged();
        owner.activity.listView.setAdapter(owner.activity.goodsAdapter);
        owner.activity.listView.scrollBy(0, 0);
    }
}
