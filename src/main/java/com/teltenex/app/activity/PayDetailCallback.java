/*
 * Handles the order-detail response for PaySuccessResultActivity: with code "0" and no errorCode
 * it builds an Order into orderData and posts PayDetailUpdateRunnable, passing on the order number
 * given at construction.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Order;
import com.teltenex.app.net.BaseJsonRequest;

class PayDetailCallback extends BaseJsonRequest
{
    final PaySuccessResultActivity activity;
    private final String orderNumber;

    PayDetailCallback(PaySuccessResultActivity paysuccessresultactivity, String s)
    {
        activity = paysuccessresultactivity;
        orderNumber = s;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            String s = jsonobjectproxy.optString("errorCode");
            String s1 = jsonobjectproxy.optString("errorMsg");
            // A non-empty errorCode shows errorMsg as the toast text, even when errorMsg itself is
            // empty; other codes are ignored silently.
            if(!TextUtils.isEmpty(s))
            {
                activity.showToastOnMain(s1);
            } else
            {
                activity.orderData = new Order(jsonobjectproxy, 1);
                PaySuccessResultActivity.postToMainThread(new PayDetailUpdateRunnable(this, orderNumber));
            }
        }
    }
}
