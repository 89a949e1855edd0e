/*
 * Reads a dispatch name and mobile from the "paidanName" and "paidanMobie" keys, storing "" when
 * either key is missing.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DispatchInfo implements Serializable {
	public String dispatchMobile;
	public String dispatchName;

	public DispatchInfo(JSONObject paramJSONObject) {
		this.dispatchName = paramJSONObject.optString("paidanName");
		this.dispatchMobile = paramJSONObject.optString("paidanMobie");
	}
}
