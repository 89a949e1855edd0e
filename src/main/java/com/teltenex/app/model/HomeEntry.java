/*
 * Holds one home-screen entry read from a JSON object: a name, a picture, a sort order and a click
 * target given by code, request and parameter. Missing text keys give "", and a missing sort gives
 * 0.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeEntry implements Serializable {
	public String clickToCode;
	public String clickToParam;
	public String clickToRequest;
	public String modelCode;
	public String name;
	public String picUrl;
	public int sort;

	public HomeEntry(JSONObject paramJSONObject) {
		this.name = paramJSONObject.optString("name");
		this.modelCode = paramJSONObject.optString("model_code");
		this.sort = paramJSONObject.optInt("sort");
		this.picUrl = paramJSONObject.optString("pic_url");
		this.clickToCode = paramJSONObject.optString("click_to_code");
		// The request value is read from "click_to_requst", spelled exactly as here.
		this.clickToRequest = paramJSONObject.optString("click_to_requst");
		this.clickToParam = paramJSONObject.optString("click_to_param");
	}
}
