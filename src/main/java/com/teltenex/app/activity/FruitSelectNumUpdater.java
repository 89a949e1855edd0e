/*
 * Runnable that writes the stored cart count into cartNumText as a decimal string, so a count of 5
 * shows as "5".
 */
package com.teltenex.app.activity;

class FruitSelectNumUpdater implements Runnable {

    final FruitSelectNumCallback callback;

    FruitSelectNumUpdater(FruitSelectNumCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.cartNumText.setText(String.valueOf(callback.activity.scrollPosition));
    }
}
