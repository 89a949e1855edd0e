/*
 * Parses the order-detail reply for QuickPayOrderDetailActivity. On code "0" with no errorCode it
 * builds a PaymentRecord from the whole response, stores it in the activity and then posts
 * OrderDetailBindTask to fill the views.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.PaymentRecord;
import com.teltenex.app.net.BaseJsonRequest;

class OrderDetailCallback extends BaseJsonRequest {
    final QuickPayOrderDetailActivity activity;
    private final String orderId;

    OrderDetailCallback(QuickPayOrderDetailActivity activity, String str) {
        this.activity = activity;
        this.orderId = str;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if ("0".equals(response.optString("code"))) {
            String errorCode = response.optString("errorCode");
            String errorMsg = response.optString("errorMsg");
            if (TextUtils.isEmpty(errorCode)) {
                this.activity.orderDetail = new PaymentRecord(response);
                QuickPayOrderDetailActivity.postToMainThread(new OrderDetailBindTask(this, this.orderId));
                return;
            }
            // An errorCode toasts errorMsg as given, even when it is empty; a non-"0" code is
            // dropped with no feedback.
            this.activity.showToastOnMain(errorMsg);
        }
    }
}
