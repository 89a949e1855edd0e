package com.teltenex.app.activity;

import android.view.View;

/**
 * Shows the empty layout and message, then rebinds the adapter with the current list.
 */
class GoodsPageEmptyUpdater implements Runnable {
    final GoodsPageCallback owner;

    GoodsPageEmptyUpdater(GoodsPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        owner.activity.goodsAdapter.setHideEmpty(true);
        owner.activity.goodsAdapter.setEmptyMessage("暂无数据", false);
        owner.activity.goodsAdapter.setData(owner.activity.goodsList);
        owner.activity.goodsAdapter.notifyDataSetChanged();
        owner.activity.refreshView.setAdapter(owner.activity.goodsAdapter);
        owner.activity.refreshView.scrollBy(0, 0);
    }
}
