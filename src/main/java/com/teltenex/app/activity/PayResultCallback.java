/*
 * Handles the payment-result query for QuickPayResultActivity. Code "0" with no errorCode builds a
 * PaymentRecord, stores it in orderDetail and posts PayResultBindTask. An errorCode toasts
 * errorMsg, and any other code is silently ignored.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.PaymentRecord;
import com.teltenex.app.net.BaseJsonRequest;

class PayResultCallback extends BaseJsonRequest {
    final QuickPayResultActivity activity;

    PayResultCallback(QuickPayResultActivity quickPayResultActivity) {
        this.activity = quickPayResultActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if ("0".equals(response.optString("code"))) {
            String errorCode = response.optString("errorCode");
            String errorMsg = response.optString("errorMsg");
            if (TextUtils.isEmpty(errorCode)) {
                // The record is stored before posting, so the bind task finds the field set.
                this.activity.orderDetail = new PaymentRecord(response);
                QuickPayResultActivity.postToMainThread(new PayResultBindTask(this));
                return;
            }
            this.activity.showToastOnMain(errorMsg);
        }
    }
}
