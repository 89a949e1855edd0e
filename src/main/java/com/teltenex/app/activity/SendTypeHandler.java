/*
 * Reads sendTypeList from the reply, wraps its first entry in a NamedRef and stores that entry's
 * itemId in the activity's sendType. A missing or empty list leaves sendType unchanged, and later
 * entries are never read.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.NamedRef;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class SendTypeHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	SendTypeHandler(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		JSONArray sendTypes = response.optJSONArray("sendTypeList");
		if(sendTypes != null && sendTypes.length() > 0) {
			JSONObject first = sendTypes.optJSONObject(0);
			NamedRef ref = new NamedRef(first);
			this.activity.sendType = ref.itemId;
		}

	}
}
