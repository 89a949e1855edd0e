/*
 * Holds a string id and name read from a JSON object, each "" when its key is missing.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class IdNameEntry implements Serializable {
	public String id = "";
	public String name = "";

	public IdNameEntry(JSONObject paramJSONObject) {
		this.id = paramJSONObject.optString("id");
		this.name = paramJSONObject.optString("name");
	}
}
