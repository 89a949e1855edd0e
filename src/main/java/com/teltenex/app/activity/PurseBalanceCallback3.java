/*
 * Reads the wallet balance from the yue field into remainMoney and posts PurseBalanceShowTask. Any
 * non-"0" code posts PurseRemainFallbackTask instead.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PurseBalanceCallback3 extends BaseJsonRequest {
    final QuickPaySuccessActivity activity;

    PurseBalanceCallback3(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (response.optString("code").equals("0")) {
            // This is the value that PayDispatchTask compares with realityMoney.
            this.activity.remainMoney = response.optInt("yue");
            QuickPaySuccessActivity.postToMainThread(new PurseBalanceShowTask(this));
            return;
        }
        QuickPaySuccessActivity.postToMainThread(new PurseRemainFallbackTask(this));
    }
}
