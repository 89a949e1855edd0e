/*
 * Runs on the main thread after a successful add-to-cart reply. It reaches the activity through
 * the callback and its click listener, dismisses the popup, then opens ShoppingCartActivity.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class CartAddSuccessRunnable implements Runnable {

    final CartAddCallback callbackState;

    CartAddSuccessRunnable(CartAddCallback callbackState) {
        this.callbackState = callbackState;
    }

    @Override
    public void run() {
        // 关闭popwindow
        callbackState.clickListener.activity.popupWindow.dismiss();

        // The cart screen is opened on top of the detail activity, which is not finished.
        Intent cartIntent = new Intent(callbackState.clickListener.activity, ShoppingCartActivity.class);
        callbackState.clickListener.activity.startActivity(cartIntent);
    }
}
