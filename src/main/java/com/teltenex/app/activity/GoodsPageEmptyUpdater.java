/*
 * Main-thread redraw for GoodsPageCallback's success answer. It makes emptyLayout visible, turns
 * on the adapter's empty-list text, hands the adapter the current goodsItems and notifies it, then
 * reattaches it to listView and scrolls by zero.
 */
package com.teltenex.app.activity;

import android.view.View;

class GoodsPageEmptyUpdater implements Runnable {
    final GoodsPageCallback owner;

    GoodsPageEmptyUpdater(GoodsPageCallback owner) {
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
