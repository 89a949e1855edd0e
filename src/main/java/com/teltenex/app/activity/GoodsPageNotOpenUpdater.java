/*
 * Shows the not-open message in the goods adapter's empty view for GoodsPageCallback. goodsItems
 * was already cleared before this task was posted.
 */
package com.teltenex.app.activity;

class GoodsPageNotOpenUpdater implements Runnable {
    final GoodsPageCallback owner;

    GoodsPageNotOpenUpdater(GoodsPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goodsAdapter.setShowEmptyInfo(true);
        owner.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        owner.activity.goodsAdapter.notifyDataSetChanged();
    }
}
