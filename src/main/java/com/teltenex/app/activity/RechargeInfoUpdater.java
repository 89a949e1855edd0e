/*
 * Copies the title and body parsed by RechargeInfoCallback into the two text views of the recharge
 * info screen, once posted to the main thread.
 */
package com.teltenex.app.activity;

class RechargeInfoUpdater implements Runnable {
    final RechargeInfoCallback parent;

    RechargeInfoUpdater(RechargeInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.labInfoTitle.setText(parent.title);
        this.parent.activity.rechargeInfoContent.setText(parent.rechargeText);
    }
}
