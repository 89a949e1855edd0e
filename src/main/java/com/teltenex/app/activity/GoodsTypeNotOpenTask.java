/*
 * Posted when the category reply has both errorCode and errorMsg; on the main thread it turns on
 * goodsAdapter's empty info with the not-open text and refreshes the adapter.
 */
package com.teltenex.app.activity;

class GoodsTypeNotOpenTask implements Runnable {

    final GoodsTypeCallback2 callback;

    GoodsTypeNotOpenTask(GoodsTypeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsAdapter.setShowEmptyInfo(true);
        callback.activity.goodsAdapter.setEmptyText("暂未开通，敬请期待", false);
        callback.activity.goodsAdapter.notifyDataSetChanged();
    }

}
