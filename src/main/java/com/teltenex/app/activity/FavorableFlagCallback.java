/*
 * Reads the favorable flag from a server reply into the order detail activity, then posts
 * FavorableViewHideTask to adjust which discount sections stay visible.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class FavorableFlagCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    FavorableFlagCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        if("0".equals(jsonobjectproxy.optString("code")))
        {
            String s = jsonobjectproxy.optString("errorCode");
            String s1 = jsonobjectproxy.optString("errorMsg");
            // With code "0", a non-empty errorCode shows errorMsg as a toast and leaves
            // favorableType unchanged; any other code is ignored entirely.
            if(!TextUtils.isEmpty(s))
            {
                activity.showToastOnMain(s1);
            } else
            {
                // Stored before posting so the queued task reads the new value.
                activity.favorableType = jsonobjectproxy.optString("favorable_flag");
                MApp.getInstance2().post(new FavorableViewHideTask(this));
            }
        }
    }
}
