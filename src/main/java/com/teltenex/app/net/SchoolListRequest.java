/*
 * Parses the reply's "schoolItems" array into DormitoryGroup models with id, name and
 * rechargeFlag, and stores them in schoolItems for callers to read after the request finishes.
 */
package com.teltenex.app.net;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.DormitoryGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolListRequest extends BaseJsonRequest {


    public List schoolItems;


    @Override
    public void handleResponse(JSONObjectProxy json) {

        Log.d(logTag, "toHandlerJSON  json = " + json.toString());

        JSONArray jsonArray = json.optJSONArray("schoolItems");
        // A missing or empty array returns early, so schoolItems keeps its previous value, which
        // is null if it was never filled.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }

        // Each successful response replaces the list rather than appending to it.
        schoolItems = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            DormitoryGroup model = new DormitoryGroup();
            // Missing keys give 0 or an empty name instead of throwing.
            model.groupId = obj.optInt("id");
            model.name = obj.optString("name");
            model.rechargeFlag = obj.optInt("rechargeFlag");
            schoolItems.add(model);
        }
    }


    public List getSchoolItems() {
        return schoolItems;
    }

}
