/*
 * Runs after a successful cart add: closes the activity's popup first, then reloads the shopping
 * cart through loadShoppingCart.
 */
package com.teltenex.app.activity;

class AddToCartRefreshTask implements Runnable {

    AddToCartRefreshTask(AddToCartCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.clickListener.activity.popupWindow.dismiss();
        callback.clickListener.activity.loadShoppingCart();
    }

    final AddToCartCallback callback;
}
