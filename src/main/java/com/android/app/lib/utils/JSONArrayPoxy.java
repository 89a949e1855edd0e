package com.android.app.lib.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSONArray read from the server whose objects come out as JSONObjectProxy.
 */
public class JSONArrayPoxy extends JSONArray {

	public JSONArrayPoxy(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			// Copies element by element; a nested object is the same instance and becomes a proxy
			// only when read through getJSONObjectOrNull.
			put(array.opt(i));
		}
	}

	public JSONObjectProxy getJSONObjectOrNull(int index) {
		JSONObject json = optJSONObject(index);
		return json == null ? null : new JSONObjectProxy(json);
	}
}
