/*
 * Refreshes the goods adapter with the accumulated goodsItems and ends the pull-to-refresh state,
 * for GoodsCallback's non-empty path.
 */
package com.teltenex.app.activity;

class GoodsUpdater implements Runnable {
    final GoodsCallback owner;

    GoodsUpdater(GoodsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goodsAdapter.setItems(owner.activity.goodsItems);
        owner.activity.goodsAdapter.notifyDataSetChanged();
        owner.activity.listView.onRefreshComplete();
    }
}
