/*
 * Runs after a successful cart add from CartAddCallback2: dismisses the popup, then reloads the
 * shopping cart.
 */
package com.teltenex.app.activity;

class CartAddRefreshTask implements Runnable {

    CartAddRefreshTask(CartAddCallback2 callback) {
        this.callback = callback;
    }

    public void run() {
        callback.clickListener.activity.popupWindow.dismiss();
        callback.clickListener.activity.loadShoppingCart();
    }

    final CartAddCallback2 callback;
}
