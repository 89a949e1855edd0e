/*
 * Stores the count from the response on the activity, then hands the text update to
 * CooperSelectNumUpdater.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * Response handler for the cooperative screen's selected-item count; view updates are posted.
 */
class CooperSelectNumCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    CooperSelectNumCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        // The count is stored in scrollOffset, which is the field CooperSelectNumUpdater reads.
        // optInt gives 0 when the key is missing or not numeric.
        activity.scrollOffset = json.optInt("all_select_num");
        MApp.getInstance2().post(new CooperSelectNumUpdater(this));
    }
}
