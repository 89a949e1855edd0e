/*
 * Handles the popular-search reply for FoodMallSearchActivity. On code "0", each entry of
 * "peopleSearchList" is wrapped in a SearchKeyword, and its searchName is appended to
 * allSearchList. FoodMallSearchResultRunnable is then posted to the main thread to build the
 * clickable tags.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.SearchKeyword;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class FoodMallPeopleSearchCallback extends BaseJsonRequest {

    final FoodMallSearchActivity activity;

    FoodMallPeopleSearchCallback(FoodMallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        Log.d(logTag, "json = " + json.toString());
        String code = json.optString("code");
        if (code.equals("0")) {
            JSONArray jsonArray = json.optJSONArray("peopleSearchList");
            // An absent or empty array posts nothing, so no tags are built. Names are appended
            // without clearing allSearchList, so a second reply adds to what is already there.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    SearchKeyword searchKeyword = new SearchKeyword(jsonObject);

                    activity.allSearchList.add(searchKeyword.searchName);
                }

                FoodMallSearchActivity.postToMainThread(new FoodMallSearchResultRunnable(this));
            }
        }
    }
}
