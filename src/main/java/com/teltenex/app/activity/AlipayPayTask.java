/*
 * Runs an Alipay SDK payment off the main thread and passes the raw result string it returns to
 * the activity's payment handler.
 */
package com.teltenex.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final QuickPaySuccessActivity activity;
    private final String payInfo;

    AlipayPayTask(QuickPaySuccessActivity quickPaySuccessActivity, String str) {
        this.activity = quickPaySuccessActivity;
        this.payInfo = str;
    }

    @Override
    public void run() {
        String result = new PayTask(this.activity).pay(this.payInfo, true);
        Message msg = new Message();
        // PaymentHandler parses only messages whose what is 1 as a payment result string.
        msg.what = 1;
        msg.obj = result;
        this.activity.payHandler.sendMessage(msg);
    }
}
