/*
 * Runnable that reloads the fruit goods list on the main thread after a subcategory tap.
 */
package com.teltenex.app.activity;

class FruitChildClickRefresher implements Runnable {
    final FruitChildClickListener callback;

    FruitChildClickRefresher(FruitChildClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.reloadItems();
    }
}
