/*
 * Runnable that hides the left category panel when the category response contained no groups.
 */
package com.teltenex.app.activity;

import android.view.View;

class FruitGoodsTypeEmptyUpdater implements Runnable {

    final FruitGoodsTypeCallback callback;

    FruitGoodsTypeEmptyUpdater(FruitGoodsTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.leftLayout.setVisibility(View.GONE);
    }
}
