/*
 * Parses the sendPlace and sendTime arrays of a reply into DormitoryInfo and SendTimeInfo objects.
 * It appends them to the activity's sendPlaces and timeOptions lists, then posts
 * SendPlaceUpdateRunnable to show the first of each. If either array is missing or empty, its list
 * is left as it was.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.DormitoryInfo;
import com.teltenex.app.model.SendTimeInfo;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class SendPlaceHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	SendPlaceHandler(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		JSONArray places = response.optJSONArray("sendPlace");
		JSONArray times = response.optJSONArray("sendTime");
		if(places != null && places.length() > 0) {
			// Items are appended rather than replacing the list, so a second reply adds to the
			// entries already held.
			for(int i = 0; i < places.length(); ++i) {
				JSONObject placeJson = places.optJSONObject(i);
				DormitoryInfo place = new DormitoryInfo(placeJson);
				this.activity.sendPlaces.add(place);
			}
		}

		if(times != null && times.length() > 0) {
			for(int i = 0; i < times.length(); ++i) {
				JSONObject timeJson = times.optJSONObject(i);
				SendTimeInfo time = new SendTimeInfo(timeJson);
				this.activity.timeOptions.add(time);
			}
		}

		// Posted even when both arrays were empty; the runnable checks the list sizes itself.
		SfOrderDetailActivity.postToMainThread(new SendPlaceUpdateRunnable(this));
	}
}
