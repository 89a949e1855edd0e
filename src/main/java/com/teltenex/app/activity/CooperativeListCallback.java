/*
 * Appends the cooperatives in a response to FoodsMallActivity.cooperItems, then posts
 * CooperativeListUpdater to refresh cooperAdapter. An absent or empty array posts EmptyRunnable
 * instead and leaves the list unchanged.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class CooperativeListCallback extends BaseJsonRequest {
    final FoodsMallActivity activity;

    CooperativeListCallback(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());

        JSONArray cooperativeItems = json.optJSONArray("cooperativeItems");
        if (cooperativeItems == null || cooperativeItems.length() == 0) {
            MApp.getInstance2().post(new EmptyRunnable(this));
            return;
        }

        // Nothing clears the list first, unlike CooperativeCallback, so results pile up across
        // responses: 10 items and then 5 give 15.
        for (int i = 0; i < cooperativeItems.length(); i++) {
            JSONObject obj = cooperativeItems.optJSONObject(i);
            activity.cooperItems.add(new Cooperative(obj));
        }

        MApp.getInstance2().post(new CooperativeListUpdater(this));

    }
}
