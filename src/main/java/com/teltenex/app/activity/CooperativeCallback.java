/*
 * Replaces FoodsMallActivity.cooperItems with the cooperatives in a response, then posts
 * CooperativeUpdater to hand the new list to cooperAdapter.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class CooperativeCallback extends BaseJsonRequest {
    final FoodsMallActivity activity;

    CooperativeCallback(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());


        JSONArray foodsItems = json.optJSONArray("cooperativeItems");

        // The list is cleared before the null check, so a response without cooperativeItems still
        // empties it, and the adapter is refreshed to show nothing.
        activity.cooperItems.clear();
        if (foodsItems != null) {
            for (int i = 0; i < foodsItems.length(); i++) {
                JSONObject obj = foodsItems.optJSONObject(i);
                activity.cooperItems.add(new Cooperative(obj));
            }
        }

        MApp.getInstance2().post(new CooperativeUpdater(this));

    }
}
