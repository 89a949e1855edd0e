package com.teltenex.app.activity;

import android.view.View;

/**
 * Shows the empty layout and the "暂无数据" message, then rebinds the list.
 */
class GoodsEmptyUpdater implements Runnable {
    final GoodsListCallback owner;

    GoodsEmptyUpdater(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        owner.activity.goodsAdapter.setHideEmpty(true);
        owner.activity.goodsAdapter.setEmptyMessage("暂无数据", false);
        owner.activity.goodsAdapter.setData(owner.activity.goodsList);
        owner.activity.goodsAdapter.notifyDataSetChanged();
        // Setting the adapter again resets the list view to the new data.
        owner.activity.refreshView.setAdapter(owner.activity.goodsAdapter);
        owner.activity.refreshView.scrollBy(0, 0);
    }
}
