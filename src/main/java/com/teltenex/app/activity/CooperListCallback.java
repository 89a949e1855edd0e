/*
 * Fills CooperListActivity from a cooperative-list reply. The title goes into cooperName,
 * displayList is replaced with one Cooperative per entry of "cooperativeItems", and then an
 * AdapterRefreshTask is posted so the list is redrawn only after the data is in place.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class CooperListCallback extends BaseJsonRequest {

    final CooperListActivity activity;

    CooperListCallback(CooperListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.log("json = " + json.toString());
        JSONArray jsonArray = json.optJSONArray("cooperativeItems");
        activity.cooperName = json.optString("cooperativeTitle");
        // The list is cleared before the null check, so a reply with no "cooperativeItems" array
        // still leaves an empty list, and that empty list is refreshed. The reply's code is not
        // checked here.
        activity.displayList.clear();

        if(jsonArray != null){
            for (int i = 0; i < jsonArray.length() ; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                Cooperative cooperative = new Cooperative(jsonObject);
                activity.displayList.add(cooperative);
            }
        }

        MApp.getInstance2().post(new AdapterRefreshTask(this));

    }
}
