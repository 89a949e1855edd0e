/*
 * Makes the notice strip visible, gives advertText the collected notice strings, and invalidates
 * it so the new texts are drawn.
 */
package com.teltenex.app.activity;

import android.view.View;

class ItemsUpdater implements Runnable {
    final ItemsCallback owner;

    ItemsUpdater(ItemsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.noticeLayout.setVisibility(View.VISIBLE);
        owner.activity.advertText.setItems(owner.activity.noticeList);
        owner.activity.advertText.invalidate();
    }
}
