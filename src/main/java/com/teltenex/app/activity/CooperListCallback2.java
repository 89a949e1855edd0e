/*
 * Parses a cooperative list response into CooperListActivity.displayList, then posts a Runnable
 * that pushes the list into the activity's adapter. An absent or empty array posts a do-nothing
 * task instead, and displayList is left as it was.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class CooperListCallback2 extends BaseJsonRequest {
    final CooperListActivity activity;

    CooperListCallback2(CooperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());

        JSONArray cooperativeItems = json.optJSONArray("cooperativeItems");
        if (cooperativeItems == null || cooperativeItems.length() == 0) {
            MApp.getInstance2().post(new NoOpTask(this));
            return;
        }

        // Items are appended, not replaced, so two responses of 10 items each leave 20 entries in
        // displayList.
        for (int i = 0; i < cooperativeItems.length(); i++) {
            JSONObject obj = cooperativeItems.optJSONObject(i);
            activity.displayList.add(new Cooperative(obj));
        }

        // The posted task only reads displayList, which is complete once this loop ends.
        MApp.getInstance2().post(new OperatingStatusUpdater(this));

    }
}
