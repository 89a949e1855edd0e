/*
 * Network callback for the user info screen that parses the response into a DormitoryGroup, stores
 * it and its dormitory list on the activity, and logs the raw JSON.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.DormitoryGroup;
import com.teltenex.app.net.BaseJsonRequest;

class UserInfoResponseHandler extends BaseJsonRequest {
	final UserBaseInfoActivity activity;

	UserInfoResponseHandler(final UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		activity.schoolInfo = new DormitoryGroup(json);
		// dormList refers to the same list object as schoolInfo.dormitoryItems, so a change to one
		// shows in the other.
		activity.dormList = activity.schoolInfo.dormitoryItems;

		final String jsonStr = json.toString();
		Log.d(logTag, "json= " + jsonStr);
	}
}
