/*
 * On a code "0" response, stores level_url in MyPurseActivity's balanceText and posts
 * PurseImageLoader to show it; other codes change nothing.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PurseImageCallback extends BaseJsonRequest {
    final MyPurseActivity activity;

    PurseImageCallback(MyPurseActivity myPurseActivity) {
        this.activity = myPurseActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            activity.log("json = " + response.toString());
            activity.balanceText = response.optString("level_url");
            MyPurseActivity.postToMainThread(new PurseImageLoader(this));
        }
    }
}
