/*
 * Main-thread task that rebinds goodsAdapter to the grown dropList, refreshes it and ends the
 * pull-to-refresh indicator after GoodsMoreCallback appends a page.
 */
package com.teltenex.app.activity;

class GoodsMoreAppendTask implements Runnable {

    final GoodsMoreCallback callback;

    GoodsMoreAppendTask(GoodsMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsAdapter.setItems(callback.activity.dropList);
        callback.activity.goodsAdapter.notifyDataSetChanged();
        callback.activity.listView.onRefreshComplete();
    }

}
