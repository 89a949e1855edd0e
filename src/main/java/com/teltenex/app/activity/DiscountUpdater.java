/*
 * Shows cooperDiscountText with the activity's extra field followed by a fixed suffix.
 * DiscountCallback stores that value just before posting this task.
 */
package com.teltenex.app.activity;

import android.view.View;

class DiscountUpdater implements Runnable {
    final DiscountCallback owner;

    DiscountUpdater(DiscountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.cooperDiscountText.setText(owner.activity.extra + "买单");
        owner.activity.cooperDiscountText.setVisibility(View.VISIBLE);
    }
}
