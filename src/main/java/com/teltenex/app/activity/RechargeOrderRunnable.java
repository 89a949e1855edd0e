/*
 * Handles the recharge order response posted by RechargeResultCallback. On success it opens the
 * payment screen with the order id, transaction number and amount, then closes the recharge
 * screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;

class RechargeOrderRunnable implements Runnable {
    private final JSONObjectProxy response;
    final RechargeResultCallback parent;

    RechargeOrderRunnable(RechargeResultCallback parent, JSONObjectProxy response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        String code = response.optString("code");
        // Only code "0" continues; any other code, including a missing one, shows a fixed failure
        // toast.
        if ("0".equals(code)) {
            String errorMsg = response.optString("errorMsg");

            // Even with code "0", a non-empty errorMsg is shown and stops the flow before any
            // navigation.
            if (!TextUtils.isEmpty(errorMsg)) {
                parent.activity.showToastOnMain(errorMsg);
                return;
            }
            String tn = response.optString("tn");
            // orderId and money are stored on the recharge activity before being passed on; money
            // becomes 0 when it is missing or not numeric.
            parent.activity.textConfigValue = response.optString("orderId");
            parent.activity.selectedAmount = response.optInt("money");
            Intent intent = new Intent(parent.activity, MyPursePaySuccessActivity.class);
            intent.putExtra("orderId", parent.activity.textConfigValue);
            intent.putExtra("tn", tn);
            intent.putExtra("money", parent.activity.selectedAmount);
            parent.activity.startActivity(intent);
            parent.activity.finish();
            return;
        }
        parent.activity.showToastOnMain("\u5145\u503c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
}
