/*
 * Hides HomeActivity's goods list after an error reply and notifies the adapter so it redraws from
 * its current items.
 */
package com.teltenex.app.activity;

import android.view.View;

class ModelEmptyRunnable implements Runnable {

    final ModelListResponseHandler handler;

    ModelEmptyRunnable(ModelListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.goodsListView.setVisibility(View.GONE);
        this.handler.activity.homeGoodsAdapter.notifyDataSetChanged();
    }

}
