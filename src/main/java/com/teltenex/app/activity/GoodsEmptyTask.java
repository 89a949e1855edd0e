/*
 * Runs on the main thread after GoodsListCallback2 refills dropList. It shows the order flag
 * layout, enables goodsAdapter's empty info with its no-data text, points the adapter at dropList
 * and reattaches it to the list view.
 */
package com.teltenex.app.activity;

import android.view.View;

class GoodsEmptyTask implements Runnable {

    final GoodsListCallback2 callback;

    GoodsEmptyTask(GoodsListCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.orderFlagLayout.setVisibility(View.VISIBLE);
        callback.activity.goodsAdapter.setShowEmptyInfo(true);
        callback.activity.goodsAdapter.setEmptyText("暂无数据", false);
        callback.activity.goodsAdapter.setItems(callback.activity.dropList);
        callback.activity.goodsAdapter.notifyDataSetChanged();
        callback.activity.listView.setAdapter(callback.activity.goodsAdapter);
        callback.activity.listView.scrollBy(0, 0);
    }

}
