/*
 * Handles the set-password response for OrderPayActivty: code "0" posts
 * SetPasswordSuccessRunnable, which goes on to submit the order, while any other code shows a
 * fixed toast and the order is not submitted.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class SetPasswordCallback extends BaseJsonRequest
{
    final OrderPayActivty activity;

    SetPasswordCallback(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            OrderPayActivty.postToMainThread(new SetPasswordSuccessRunnable(this));
        } else
        {
            activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u6210\u529F\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF5E");
        }
    }
}
