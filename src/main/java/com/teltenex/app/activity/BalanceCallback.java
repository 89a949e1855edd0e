/*
 * Handles the balance response for MyPurseActivity: on code "0" it stores the "yue" integer in
 * balance and posts BalanceSuccessUpdater, otherwise it posts BalanceFailureUpdater. Both updaters
 * read balance from this object.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class BalanceCallback extends BaseJsonRequest {
    final MyPurseActivity activity;
    /**
     * Set only on code "0", so in the failure path it keeps its earlier value, which is 0 for a
     * fresh callback.
     */
    int balance;

    BalanceCallback(MyPurseActivity myPurseActivity) {
        this.activity = myPurseActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (response.optString("code").equals(
                "0")) {
            this.balance = response.optInt("yue");
            MyPurseActivity.postToMainThread(new BalanceSuccessUpdater(this));
        } else {
            MyPurseActivity.postToMainThread(new BalanceFailureUpdater(this));
        }
    }
}
