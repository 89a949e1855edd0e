/*
 * Holds an order with its tracking history. Scalar fields come straight from the JSON object; then
 * each object in "trackOrderInfo" becomes a TrackStatus appended to trackStatuses in array order.
 */
package com.teltenex.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackedOrder {
	public int amount;
	public String imgUrl;
	public String orderId;
	public int salesAmount;
	public String statusName;
	public int statusId;
	public String time;
	public List trackStatuses;

	public TrackedOrder(JSONObject paramJSONObject) {
		this.trackStatuses = new ArrayList();
		this.orderId = paramJSONObject.optString("orderId");
		this.time = paramJSONObject.optString("time");
		this.amount = paramJSONObject.optInt("amount");
		this.statusName = paramJSONObject.optString("statusName");
		this.statusId = paramJSONObject.optInt("statusId");
		this.imgUrl = paramJSONObject.optString("imgUrl");
		this.salesAmount = paramJSONObject.optInt("salesAmount");
		// A missing or empty array returns with trackStatuses empty; this parsing must stay last,
		// because the returns skip anything placed after it.
		JSONArray localJSONArray = paramJSONObject.optJSONArray("trackOrderInfo");
		if ((localJSONArray == null) || (localJSONArray.length() <= 0))
			return;
		for (int i = 0;; i++) {
			if (i >= localJSONArray.length()) {
				return;
			}
			JSONObject localJSONObject = localJSONArray.optJSONObject(i);
			// Entries that are not objects are skipped, so trackStatuses can be shorter than the
			// array.
			if (localJSONObject == null)
				continue;
			this.trackStatuses.add(new TrackStatus(localJSONObject));
		}
	}
}
