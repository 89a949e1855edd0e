/*
 * Forwards the recharge order response unchanged to a RechargeOrderRunnable posted to the main
 * thread, where all parsing and navigation happen.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RechargeResultCallback extends BaseJsonRequest {
    final MyPurseRechargeActivity activity;

    RechargeResultCallback(MyPurseRechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        MyPurseRechargeActivity.postToMainThread(new RechargeOrderRunnable(this, response));
    }
}
