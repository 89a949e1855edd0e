/*
 * Runs after a successful buy-now update: dismisses the activity's popup first, then starts
 * ShoppingCartActivity from that activity with an explicit Intent.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class OpenCartTask implements Runnable {

    OpenCartTask(BuyNowCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.clickListener.activity.popupWindow.dismiss();
        Intent gotoCart = new Intent(callback.clickListener.activity,
                ShoppingCartActivity.class);
        callback.clickListener.activity.startActivity(gotoCart);
    }

    final BuyNowCallback callback;
}
