/*
 * Shows HomeActivity's goods list and redraws it. It passes the size of the parsed categoryList to
 * setPosition, then passes the list itself to setItems. HomeActivity.postToMainThread runs it on
 * the main thread.
 */
package com.teltenex.app.activity;

import android.view.View;

class ModelShowRunnable implements Runnable {

    final ModelListResponseHandler handler;

    ModelShowRunnable(ModelListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.goodsListView.setVisibility(View.VISIBLE);
        this.handler.activity.homeGoodsAdapter.setPosition(this.handler.activity.categoryList.size());
        this.handler.activity.homeGoodsAdapter.setItems(this.handler.activity.categoryList);
        this.handler.activity.homeGoodsAdapter.notifyDataSetChanged();
    }

}
