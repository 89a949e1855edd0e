package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * Loads the notice text for the result screen.
 */
class TrumpetCallback extends BaseJsonRequest
{
    final PaySuccessResultActivity activity;

    TrumpetCallback(PaySuccessResultActivity paysuccessresultactivity)
    {
        activity = paysuccessresultactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        activity.log((new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
        activity.orderNumber = jsonobjectproxy.optString("todoTrumpet");
        // The notice is shown even on an error reply.
        PaySuccessResultActivity.postToMainThread(new TrumpetUpdateRunnable(this));
    }
}
