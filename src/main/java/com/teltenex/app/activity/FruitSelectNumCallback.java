/*
 * Stores the count from the response on the activity and posts FruitSelectNumUpdater to show it.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * Response handler for the fruit screen's cart count.
 */
class FruitSelectNumCallback extends BaseJsonRequest {
    final FruitActivity activity;

    FruitSelectNumCallback(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        // The count is kept in scrollPosition, which is the field FruitSelectNumUpdater reads. A
        // missing or non-numeric key gives 0.
        activity.scrollPosition = json.optInt("all_select_num");
        MApp.getInstance2().post(new FruitSelectNumUpdater(this));
    }
}
