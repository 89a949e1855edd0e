/*
 * Logs an order detail reply and then starts an automatic login whose outcome is ignored.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class OrderDetailLoadCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    OrderDetailLoadCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        activity.log(jsonobjectproxy.toString());
        // NoopRequestListener discards both success and failure, so nothing here reacts to the
        // login result.
        activity.autoLogin(new NoopRequestListener(this));
    }
}
