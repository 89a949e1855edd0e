/*
 * Handles the people-search response for SearchActvity. When code is "0", each peopleSearchList
 * entry's searchName is appended to allList. PeopleSearchRunnable is then posted to the main
 * thread to build the views.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.SearchKeyword;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class PeopleSearchCallback extends BaseJsonRequest {

	@Override
	public void handleResponse(JSONObjectProxy json) {
		Log.d(logTag,"json = "+json.toString());
		String code = json.optString("code");
		if (code.equals("0")) {
			JSONArray array = json.optJSONArray("peopleSearchList");
			// A missing or empty array posts nothing, so no views are built.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					SearchKeyword hotSearch = new SearchKeyword(obj);
					outer.allList.add(hotSearch.searchName);
				}
				SearchActvity.postToMainThread(new PeopleSearchRunnable(this));
			}
		}
	}

	PeopleSearchCallback(SearchActvity o) {
		outer = o;
	}

	final SearchActvity outer;
}
