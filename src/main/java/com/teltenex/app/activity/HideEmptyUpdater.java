/*
 * Hides leftLayout when GoodsTypeCallback receives a success answer that holds no goods
 * categories.
 */
package com.teltenex.app.activity;

import android.view.View;

class HideEmptyUpdater implements Runnable {
    final GoodsTypeCallback owner;

    HideEmptyUpdater(GoodsTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.leftLayout.setVisibility(View.GONE);
    }
}
