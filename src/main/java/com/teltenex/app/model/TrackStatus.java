/*
 * Holds one tracking step read from a JSON object: a message ("" when missing) and a sort value (0
 * when missing).
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TrackStatus implements Serializable {
	public int sort;
	public String statusMsg;

	public TrackStatus(JSONObject paramJSONObject) {
		this.statusMsg = "";
		this.sort = 0;
		this.statusMsg = paramJSONObject.optString("statusMsg");
		this.sort = paramJSONObject.optInt("sort");
	}
}
