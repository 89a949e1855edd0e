package com.android.app.lib.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSONObject read from the server, with getters that answer null for a missing or mistyped key.
 */
public class JSONObjectProxy extends JSONObject {

	public JSONObjectProxy(JSONObject json) {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			try {
				// A shallow copy: nested objects and arrays are shared with the source.
				put(key, json.opt(key));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getStringOrNull(String key) {
		Object value = opt(key);
		// JSONObject.NULL, the JSON null, also answers null rather than "null".
		return value == null || value == NULL ? null : value.toString();
	}

	public JSONArrayPoxy getJSONArrayOrNull(String key) {
		JSONArray array = optJSONArray(key);
		return array == null ? null : new JSONArrayPoxy(array);
	}
}
