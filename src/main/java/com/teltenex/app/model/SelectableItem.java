/*
 * Holds a string id and name from a JSON object, plus a selected flag that starts false and is
 * never set from JSON.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SelectableItem implements Serializable {
	public String id = "";
	public String name = "";
	public boolean selected = false;

	public SelectableItem(JSONObject paramJSONObject) {
		this.id = paramJSONObject.optString("id");
		this.name = paramJSONObject.optString("name");
	}
}
