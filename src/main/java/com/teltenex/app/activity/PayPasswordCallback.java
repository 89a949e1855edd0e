/*
 * Handles the reply to setting a payment password: success continues on the main thread, any other
 * code shows a fixed failure toast.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PayPasswordCallback extends BaseJsonRequest
{
    final OrderFormPayActivity activity;

    PayPasswordCallback(OrderFormPayActivity orderformpayactivity)
    {
        activity = orderformpayactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        // Only code "0" counts as success; the success path goes through PayPasswordSuccessTask.
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            OrderFormPayActivity.postToMainThread(new PayPasswordSuccessTask(this));
        } else
        {
            activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u6210\u529F\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF5E");
        }
    }
}
