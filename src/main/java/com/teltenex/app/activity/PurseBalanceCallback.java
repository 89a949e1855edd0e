/*
 * Loads the purse balance for the order payment activity and shows it, falling back to the amount
 * passed in the starting intent when the reply is not successful.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PurseBalanceCallback extends BaseJsonRequest
{
    final OrderFormPayActivity activity;

    PurseBalanceCallback(OrderFormPayActivity orderformpayactivity)
    {
        activity = orderformpayactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        // On code "0", "yue" is stored in purseRemain before the display task is posted.
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            activity.purseRemain = jsonobjectproxy.optInt("yue");
            OrderFormPayActivity.postToMainThread(new PurseBalanceUpdateTask(this));
        } else
        {
            // Any other code shows the intent's purse_remaining value instead.
            OrderFormPayActivity.postToMainThread(new PurseRemainUpdateTask(this));
        }
    }
}
