/*
 * When code is "0", stores the quick-pay discount data on QuickPayActivity: discount into note,
 * which QuickPayAmountWatcher parses later, discount_name into summary and shopName into remark.
 * It then posts QuickPayDiscountRunnable to display the last two.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class QuickPayDiscountCallback extends BaseJsonRequest
{
    final QuickPayActivity activity;

    QuickPayDiscountCallback(QuickPayActivity quickpayactivity)
    {
        activity = quickpayactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            activity.note = jsonobjectproxy.optString("discount");
            activity.summary = jsonobjectproxy.optString("discount_name");
            activity.remark = jsonobjectproxy.optString("shopName");
            QuickPayActivity.postToMainThread(new QuickPayDiscountRunnable(this));
        }
    }
}
