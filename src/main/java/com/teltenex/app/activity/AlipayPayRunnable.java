/*
 * Runs an Alipay PayTask for the stored order string and hands the raw result string to the
 * activity's handler as a message with what set to 1.
 */
package com.teltenex.app.activity;

import android.os.Message;

class AlipayPayRunnable implements Runnable {
    private final String orderInfo;
    final MyPursePaySuccessActivity activity;

    AlipayPayRunnable(MyPursePaySuccessActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
        // 获取结果后交给 handler 处理
        final boolean showLoading = true;
        // The pay call returns only when the payment flow ends, so this Runnable has to run off
        // the main thread.
        String result = alipay.pay(orderInfo, showLoading);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
