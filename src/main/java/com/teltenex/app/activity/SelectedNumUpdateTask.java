/*
 * Writes the activity's unusedCounter, filled by DetailInfoCallback from "all_select_num", into
 * shoppingCartNum as text.
 */
package com.teltenex.app.activity;

class SelectedNumUpdateTask implements Runnable {
    final DetailInfoCallback callback;

    SelectedNumUpdateTask(DetailInfoCallback callback2) {
        this.callback = callback2;
    }

    public void run() {
        callback.activity.shoppingCartNum
                .setText(callback.activity.unusedCounter + "");
    }
}
