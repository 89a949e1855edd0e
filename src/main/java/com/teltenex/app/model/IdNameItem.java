/*
 * Holds an integer id and a name read from a JSON object; a missing id gives 0 and a missing name
 * gives "".
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class IdNameItem implements Serializable {
	public int id = 0;
	public String name = "";

	public IdNameItem(JSONObject paramJSONObject) {
		this.id = paramJSONObject.optInt("id");
		this.name = paramJSONObject.optString("name");
	}
}
