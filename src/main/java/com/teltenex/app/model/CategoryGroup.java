/*
 * Parses one category with its id, name and list of second-level entries, each wrapped as a
 * NamedItem in the order it appears in the JSON array. The raw array is kept beside the parsed
 * list, and expanded and checked start false.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryGroup implements Serializable {
	public boolean checked;
	/**
	 * After construction this refers to the last item parsed, or stays null when there were none.
	 */
	public NamedItem currentType;
	public boolean expanded;
	public JSONArray secondTypeItems;
	public String id;
	public String name;
	public List<NamedItem> secondTypes;

	public CategoryGroup(JSONObject paramJSONObject) {
		this.id = "";
		this.name = "";
		this.secondTypes = new ArrayList();
		this.expanded = false;
		this.checked = false;
		this.id = paramJSONObject.optString("id");
		this.name = paramJSONObject.optString("name");
		// A missing "secondTypeItem" array leaves this null, and the loop below then adds
		// no items.
		this.secondTypeItems = paramJSONObject.optJSONArray("secondTypeItem");
		// Entries that are not JSON objects reach NamedItem as null from optJSONObject.
		int i = 0;
		for (;;) {
			if (this.secondTypeItems == null || i >= this.secondTypeItems.length())
				return;
			JSONObject localJSONObject = this.secondTypeItems.optJSONObject(i);
			this.currentType = new NamedItem(localJSONObject);
			this.secondTypes.add(this.currentType);
			i++;
		}
	}
}
