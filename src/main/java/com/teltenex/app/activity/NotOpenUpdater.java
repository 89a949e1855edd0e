/*
 * Puts the goods adapter into its empty view with the not-open text, for GoodsTypeCallback's error
 * answer that carries an errorMsg.
 */
package com.teltenex.app.activity;

class NotOpenUpdater implements Runnable {
    final GoodsTypeCallback owner;

    NotOpenUpdater(GoodsTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goodsAdapter.setShowEmptyInfo(true);
        owner.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        owner.activity.goodsAdapter.notifyDataSetChanged();
    }
}
