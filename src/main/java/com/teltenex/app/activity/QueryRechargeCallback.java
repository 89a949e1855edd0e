/*
 * Receives the wallet recharge query result. It starts an automatic login whose outcome is
 * ignored, then posts a RechargeToastRunnable carrying errorMsg to update the payment screen.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class QueryRechargeCallback extends BaseJsonRequest {
    final QueryRechargeClickListener owner;

    QueryRechargeCallback(QueryRechargeClickListener queryRechargeClickListener) {
        super();
        this.owner = queryRechargeClickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        owner.activity.log(response.toString());
        owner.activity.autoLogin(new EmptyRequestListener(this));
        response.optString("errorCode");
        // A missing or empty errorMsg is later treated as success by RechargeToastRunnable.
        String errorMessage = response.optString("errorMsg");
        // UI changes are posted to the main thread.
        MyPursePaySuccessActivity.postToMainThread(new RechargeToastRunnable(this,errorMessage));
    }
}
