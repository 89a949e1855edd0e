/*
 * Starts the UnionPay payment screen with the activity's transaction number tn, or shows an error
 * toast when tn is null or empty.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class PayJarStarter implements Runnable {
    final MyPursePaySuccessActivity activity;

    PayJarStarter(MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.tn)) {
            activity.showToastOnMain("\u51c6\u5907\u8df3\u8f6c\u652f\u4ed8\u9875\u9762");
            // tn is passed as the order info, and the final argument selects the mode.
            UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, activity.tn, "00");
        } else {
            activity.showToastOnMain("\u6570\u636e\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }
}
