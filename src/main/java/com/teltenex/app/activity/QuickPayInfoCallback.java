/*
 * On a code of "0", copies discount_name into QuickPayInfoActivity.cooperName and posts
 * QuickPayInfoRunnable to show it; any other code leaves the screen unchanged.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class QuickPayInfoCallback extends BaseJsonRequest
{
    final QuickPayInfoActivity activity;

    QuickPayInfoCallback(QuickPayInfoActivity quickpayinfoactivity)
    {
        activity = quickpayinfoactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            activity.cooperName = jsonobjectproxy.optString("discount_name");
            QuickPayInfoActivity.postToMainThread(new QuickPayInfoRunnable(this));
        }
    }
}
