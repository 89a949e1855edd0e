package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Banner;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response handler for the advice banner list; fills adviceItems, then posts the UI work.
 */
class AdviceCallback extends BaseJsonRequest {
    final FoodsMallActivity activity;

    AdviceCallback(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());

        JSONArray cateAdviceItems = json.optJSONArray("cateAdviceItems");

        // Both lists are cleared on every response, so the old banners never survive a reload,
        // even when the array is missing.
        activity.adviceItems.clear();
        // The banner views are rebuilt by AdviceUpdater, not here.
        activity.bannerUrls.clear();
        if (cateAdviceItems != null) {
            for (int i = 0; i < cateAdviceItems.length(); i++) {
                JSONObject obj = cateAdviceItems.optJSONObject(i);
                activity.adviceItems.add(new Banner(obj));
            }
        }

        MApp.getInstance2().post(new AdviceUpdater(this));
    }
}
