package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One module of the home page (firstPageModel's "models"): its layout code and its entries.
 */
public class GoodsItem2 implements Serializable {
	public String modelCode;
	public List entries = new ArrayList();

	public GoodsItem2(JSONObject json) {
		this.modelCode = json.optString("model_code");
		JSONArray array = json.optJSONArray("entries");
		// A missing "entries" array leaves the list empty; elements become HomeEntry objects in
		// array order.
		for (int i = 0; array != null && i < array.length(); i++) {
			this.entries.add(new HomeEntry(array.optJSONObject(i)));
		}
	}
}
