/*
 * Posted when the goods list reply has both errorCode and errorMsg; on the main thread it sets
 * goodsAdapter's not-open empty text and refreshes the adapter.
 */
package com.teltenex.app.activity;

class GoodsNotOpenTask implements Runnable {

    final GoodsListCallback2 callback;

    GoodsNotOpenTask(GoodsListCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsAdapter.setShowEmptyInfo(true);
        callback.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        callback.activity.goodsAdapter.notifyDataSetChanged();
    }

}
