/*
 * Runnable that writes the activity's stored selected-item count into the cart number text, so a
 * count of 3 shows as "3".
 */
package com.teltenex.app.activity;

class CooperSelectNumUpdater implements Runnable {

    final CooperSelectNumCallback callback;

    CooperSelectNumUpdater(CooperSelectNumCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.shoppingCartNum.setText(String.valueOf(callback.activity.scrollOffset));
    }
}
