/*
 * Handles the reply to an order submission: on success it opens OrderPayActivty with the payment
 * details and closes the order detail screen, otherwise it shows a toast.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class OrderSubmitCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    OrderSubmitCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        // Only code "0" is processed; any other code produces no toast and leaves the screen open.
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            String s = jsonobjectproxy.optString("errorCode");
            String s1 = jsonobjectproxy.optString("errorMsg");
            if(!TextUtils.isEmpty(s))
            {
                activity.showToastOnMain(s1);
            } else
            {
                String s2 = jsonobjectproxy.optString("tn");
                String s3 = jsonobjectproxy.optString("orderId");
                int i = jsonobjectproxy.optInt("password_status");
                int j = jsonobjectproxy.optInt("purse_remaining");
                int k = jsonobjectproxy.optInt("reality_money");
                int l = jsonobjectproxy.optInt("order_money");
                int i1 = jsonobjectproxy.optInt("coupon_money");
                int j1 = jsonobjectproxy.optInt("integral_money");
                // Both tn and orderId must be non-empty to continue; if either is missing a fixed
                // error toast is shown and the activity stays open.
                if(!TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3))
                {
                    activity.showToastOnMain("\u8BA2\u5355\u63D0\u4EA4\u6210\u529F");
                    Intent intent = new Intent(activity, OrderPayActivty.class);
                    intent.putExtra("orderId", s3);
                    intent.putExtra("tn", s2);
                    intent.putExtra("password_status", i);
                    intent.putExtra("purse_remaining", j);
                    intent.putExtra("reality_money", k);
                    intent.putExtra("order_money", l);
                    intent.putExtra("coupon_money", i1);
                    intent.putExtra("integral_money", j1);
                    // The numeric extras come from optInt, so missing amounts arrive as 0 in the
                    // pay screen.
                    activity.startActivity(intent);
                    // Result 1 is set before finish so the caller of this activity receives it.
                    activity.setResult(1);
                    activity.finish();
                } else
                {
                    activity.showToastOnMain("\u6570\u636e\u83B7\u53D6\u5F02\u5E38,\u8BF7\u7A0D\u540E\u518D\u8BD5");
                }
            }
        }
    }
}
