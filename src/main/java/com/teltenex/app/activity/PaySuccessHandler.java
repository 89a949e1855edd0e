/*
 * Turns messages from the payment screen's worker into UI changes on the handler's thread. A
 * message with what 1 carries the raw Alipay result string, and its status code picks the toast,
 * order text and result image. Success also hides bottomLayout, sets the updateuserinfo preference
 * to "2" and calls reportPaySuccess. A message with what 2 shows its object in a toast, and other
 * what values do nothing.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.teltenex.app.R;
import com.teltenex.app.crypto.PayResult;
import com.teltenex.app.utils.PrefsUtil;

class PaySuccessHandler extends Handler {
    private final MyPursePaySuccessActivity activity;

    PaySuccessHandler(MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the String sent by AlipayPayRunnable; any other type throws
                // ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);

                // The return value is discarded; only the status code below decides the outcome.
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // resultStatus 为"9000"代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.bottomLayout.setVisibility(View.GONE);
                    activity.orderStatusText.setText("\u8ba2\u5355\u652f\u4ed8\u6210\u529f");
                    activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_ok);
                    activity.showToastOnMain("\u652f\u4ed8\u6210\u529f");
                    PrefsUtil.putString2("updateuserinfo", "2");
                    activity.reportPaySuccess();
                } else {
                    // "8000"代表支付结果还在确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending status changes only the toast and the text, and leaves the
                        // result image as it was.
                        activity.showToastOnMain("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
                        activity.orderStatusText.setText("\u8ba2\u5355\u5145\u503c\u7ed3\u679c\u786e\u8ba4\u4e2d");
                    } else {
                        // Status 4000 gets the same fail image as the cancel and network-error
                        // branches.
                        if (TextUtils.equals(resultStatus, "4000")) {
                            activity.showToastOnMain("\u652f\u4ed8\u5931\u8d25");
                            activity.orderStatusText.setText("\u8ba2\u5355\u5145\u503c\u5931\u8d25");
                            activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                        } else {
                            // 用户取消支付
                            if (TextUtils.equals(resultStatus, "6001")) {
                                activity.showToastOnMain("\u652f\u4ed8\u53d6\u6d88");
                                activity.orderStatusText.setText("\u7528\u6237\u53d6\u6d88\u652f\u4ed8");
                                activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                            } else {
                                // 网络连接错误
                                if (TextUtils.equals(resultStatus, "6002")) {
                                    activity.showToastOnMain("\u652f\u4ed8\u5931\u8d25");
                                    activity.orderStatusText.setText("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef");
                                    activity.paymentOkImage.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                                }
                            }
                        }
                    }
                }
                // A status that matches none of the five codes, including null, leaves the screen
                // unchanged.
                break;
            case 2:
                // A fixed prefix is joined with the string form of msg.obj, so a null obj shows as
                // "null".
                Toast.makeText(activity, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
