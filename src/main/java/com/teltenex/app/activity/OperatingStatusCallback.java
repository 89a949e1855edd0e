/*
 * Reads a shop status response into FoodsMallCooperActivity: the status flag goes into searchKey,
 * its message into noticeText, and the whole response becomes a Cooperative. It then posts
 * OperatingStatusRunnable with the response code.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.net.BaseJsonRequest;

class OperatingStatusCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    OperatingStatusCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        String code = json.optString("code");
        activity.searchKey = json.optString("operating_status");
        activity.noticeText = json.optString("operating_status_msg");
        activity.cooperative = new Cooperative(json);
        FoodsMallCooperActivity.postToMainThread(new OperatingStatusRunnable(this, code));
    }
}
