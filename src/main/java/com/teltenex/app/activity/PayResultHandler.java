/*
 * Receives payment messages for the order payment activity and updates its status views or moves
 * on to the success screen.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltenex.app.R;
import com.teltenex.app.crypto.PayResult;

class PayResultHandler extends Handler
{
    final OrderFormPayActivity activity;

    PayResultHandler(OrderFormPayActivity orderformpayactivity)
    {
        activity = orderformpayactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Message what 1 carries a payment result string; what 2 carries a value shown in a toast;
        // others are ignored.
        switch(message.what)
        {
        case 1:
            // message.obj must be a String for this cast; the result status drives the branches
            // below.
            PayResult payresult = new PayResult((String)message.obj);
            payresult.getResult();
            String s1 = payresult.getResultStatus();
            // Status "9000" opens PaySuccessResultActivity for this orderId and closes the pay
            // activity.
            if(TextUtils.equals(s1, "9000"))
            {
                Intent intent = new Intent(activity, PaySuccessResultActivity.class);
                intent.putExtra("orderId", activity.orderId);
                activity.startActivity(intent);
                activity.finish();
            } else
            if(TextUtils.equals(s1, "8000"))
            {
                activity.showToastOnMain("\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D");
                // "8000" updates the text but keeps the current payment icon, unlike the three
                // branches below that switch to the fail drawable.
                activity.orderStatusView.setText("\u8ba2\u5355\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
            } else
            if(TextUtils.equals(s1, "4000"))
            {
                activity.showToastOnMain("\u652F\u4ED8\u5931\u8D25");
                activity.orderStatusView.setText("\u8ba2\u5355\u652f\u4ed8\u5931\u8d25");
                activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
            } else
            if(TextUtils.equals(s1, "6001"))
            {
                activity.showToastOnMain("\u652F\u4ED8\u53D6\u6D88");
                activity.orderStatusView.setText("\u7528\u6237\u53D6\u6D88\u652F\u4ED8");
                activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
            } else
            if(TextUtils.equals(s1, "6002"))
            {
                activity.showToastOnMain("\u652F\u4ED8\u5931\u8D25");
                activity.orderStatusView.setText("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef");
                activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
            }
            break;
        case 2:
            // Statuses other than the five compared above leave the screen unchanged; duration 0
            // is Toast.LENGTH_SHORT.
            Toast.makeText(activity, (new StringBuilder("\u68C0\u67E5\u7ED3\u679C\u4E3A\uFF1A")).append(message.obj).toString(), 0).show();
            break;
        default:
            break;
        }
    }
}
