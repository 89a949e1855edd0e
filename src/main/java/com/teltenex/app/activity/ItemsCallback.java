/*
 * Reads notice items from a response into FoodsMallCooperActivity: a BannerItem goes to adviceList
 * and each item's text goes to noticeList. It then posts ItemsUpdater to show the notices. An
 * absent or empty array returns with nothing posted, so noticeLayout keeps its current visibility.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.BannerItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class ItemsCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    ItemsCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray jsonArray = json.optJSONArray("items");

        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        // adviceList and noticeList grow in step, so index i matches in both.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            activity.adviceList.add(new BannerItem(jsonObject));
            // Both lists are appended, never cleared, so a second response adds to the earlier
            // items.
            activity.noticeList.add(jsonObject.optString("text"));
        }
        FoodsMallCooperActivity.postToMainThread(new ItemsUpdater(this));
        return;
    }
}
