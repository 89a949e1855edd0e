/*
 * Main-thread task that hides the left category panel when the category reply contains no groups.
 */
package com.teltenex.app.activity;

import android.view.View;

class GoodsTypeHideTask implements Runnable {

    final GoodsTypeCallback2 callback;

    GoodsTypeHideTask(GoodsTypeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.leftLayout.setVisibility(View.GONE);
    }

}
