/*
 * Updates the payment screen after a wallet recharge query. A non-empty message is shown as a
 * toast and as the status text, with the fail image. Otherwise fixed success texts and the success
 * image are shown.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.teltenex.app.R;

class RechargeToastRunnable implements Runnable {
    private final String message;
    final QueryRechargeCallback parent;

    RechargeToastRunnable(QueryRechargeCallback paretn, String message) {
        this.parent = paretn;
        this.message = message;
    }

    @Override
    public void run() {
        // An empty or null message, including a missing errorMsg, counts as success.
        if (!TextUtils.isEmpty(message)) {
            parent.owner.activity.showToastOnMain(message);
            parent.owner.activity.orderStatusText.setText(message);
            parent.owner.activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_fail);
            return;
        }
        parent.owner.activity.showToastOnMain("\u5145\u503c\u6210\u529f");
        parent.owner.activity.orderStatusText.setText("\u8ba2\u5355\u5145\u503c\u6210\u529f");
        parent.owner.activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_ok);
    }
}
