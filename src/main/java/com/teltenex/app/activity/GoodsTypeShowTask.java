/*
 * Marks the first category group expanded, gives goodsList to sortAdapter and refreshes it;
 * goodsList must be non-empty, which GoodsTypeCallback2 checks before posting.
 */
package com.teltenex.app.activity;

class GoodsTypeShowTask implements Runnable {

    final GoodsTypeCallback2 callback;

    GoodsTypeShowTask(GoodsTypeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.goodsList.get(0).expanded = true;
        callback.activity.sortAdapter.setGroups(callback.activity.goodsList);
        callback.activity.sortAdapter.notifyDataSetChanged();
    }

}
