package com.teltenex.app.activity;

/**
 * Shows the not-open message in the goods list.
 */
class GoodsNotOpenUpdater implements Runnable {
    final GoodsListCallback owner;

    GoodsNotOpenUpdater(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goodsAdapter.setShowEmptyInfo(true);
        owner.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        owner.activity.goodsAdapter.notifyDataSetChanged();
    }
}
