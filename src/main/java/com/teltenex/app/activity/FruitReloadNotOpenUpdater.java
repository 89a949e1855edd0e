/*
 * Runnable that switches the adapter to its "not yet open" empty text and redraws it when a reload
 * response carries an error message.
 */
package com.teltenex.app.activity;

class FruitReloadNotOpenUpdater implements Runnable {

    final FruitGoodsListReloadCallback callback;

    FruitReloadNotOpenUpdater(FruitGoodsListReloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsAdapter.setShowEmptyInfo(true);
        callback.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        callback.activity.goodsAdapter.notifyDataSetChanged();
    }
}
