/*
 * Shows the explanation title and note, stored on the recharge activity by RechargeTextCallback,
 * in its title label and info view.
 */
package com.teltenex.app.activity;

class RechargeTextUpdater implements Runnable {
    final RechargeTextCallback parent;

    RechargeTextUpdater(RechargeTextCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.labInfoTitle.setText(parent.activity.explainTitle);
        parent.activity.rechargeInfoView.setText(parent.activity.rechargeNote);
    }
}
