/*
 * On the main thread, opens QuickPayResultActivity with this activity's orderId and then finishes
 * the current activity, so it leaves the back stack.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class PaySuccessNavigateTask implements Runnable {
    final PaySuccessCallback owner;

    PaySuccessNavigateTask(PaySuccessCallback paySuccessCallback) {
        this.owner = paySuccessCallback;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.activity, QuickPayResultActivity.class);
        intent.putExtra("orderId", this.owner.activity.orderId);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
