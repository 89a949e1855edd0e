/*
 * Handler for the activity's payment messages. Message 1 carries the raw Alipay result string from
 * AlipayPayTask, which PayResult parses into a status. Message 2 toasts its object as a check
 * result. Every other what value is ignored.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltenex.app.crypto.PayResult;

class PaymentHandler extends Handler {
    final QuickPaySuccessActivity activity;

    PaymentHandler(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status 9000 counts as done: it opens QuickPayResultActivity for this order
                // and finishes this screen.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(this.activity, QuickPayResultActivity.class);
                    intent.putExtra("orderId", this.activity.orderId);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.activity.showToastOnMain("支付结果确认中");
                    return;
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    this.activity.showToastOnMain("支付失败");
                    return;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    this.activity.showToastOnMain("支付取消");
                    return;
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    this.activity.showToastOnMain("支付失败");
                    return;
                } else {
                    return;
                }
            case 2:
                Toast.makeText(this.activity, "检查结果为：" + msg.obj, 0).show();
                return;
            default:
                return;
        }
    }
}
