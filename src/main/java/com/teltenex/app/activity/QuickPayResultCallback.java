/*
 * Handles the quick-pay submit response on QuickPayActivity. With code "0", no errorCode, and both
 * tn and orderId present, it copies the order fields into an Intent for QuickPaySuccessActivity
 * and finishes the current screen. Otherwise it shows a toast, or does nothing for other codes.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class QuickPayResultCallback extends BaseJsonRequest
{
    final QuickPayActivity activity;

    QuickPayResultCallback(QuickPayActivity quickpayactivity)
    {
        activity = quickpayactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            String s = jsonobjectproxy.optString("errorCode");
            String s1 = jsonobjectproxy.optString("errorMsg");
            // errorMsg is shown as the toast whenever errorCode is non-empty, even if errorMsg is
            // empty.
            if(!TextUtils.isEmpty(s))
            {
                activity.showToastOnMain(s1);
            } else
            {
                String s2 = jsonobjectproxy.optString("tn");
                String s3 = jsonobjectproxy.optString("orderId");
                // The integer fields are read before the tn and orderId check but used only when
                // that check passes.
                int i = jsonobjectproxy.optInt("password_status");
                int j = jsonobjectproxy.optInt("purse_remaining");
                int k = jsonobjectproxy.optInt("reality_money");
                int l = jsonobjectproxy.optInt("order_money");
                int i1 = jsonobjectproxy.optInt("coupon_money");
                int j1 = jsonobjectproxy.optInt("integral_money");
                String s4 = jsonobjectproxy.optString("shopName");
                String s5 = jsonobjectproxy.optString("logoUrl");
                String s6 = jsonobjectproxy.optString("discount_name");
                // Both tn and orderId must be non-empty; if either is missing, the other fields
                // are dropped and a fixed toast is shown.
                if(!TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3))
                {
                    Intent intent = new Intent(activity, QuickPaySuccessActivity.class);
                    // Each extra reuses the JSON key it was read from; for example, coupon_money
                    // carries optInt("coupon_money").
                    intent.putExtra("orderId", s3);
                    intent.putExtra("tn", s2);
                    intent.putExtra("password_status", i);
                    intent.putExtra("purse_remaining", j);
                    intent.putExtra("reality_money", k);
                    intent.putExtra("order_money", l);
                    intent.putExtra("coupon_money", i1);
                    intent.putExtra("integral_money", j1);
                    intent.putExtra("shopName", s4);
                    intent.putExtra("logoUrl", s5);
                    intent.putExtra("discount_name", s6);
                    activity.startActivity(intent);
                    activity.finish();
                } else
                {
                    activity.showToastOnMain("\u6570\u636E\u83B7\u53D6\u5F02\u5E38,\u8BF7\u7A0D\u540E\u518D\u8BD5");
                }
            }
        }
    }
}
