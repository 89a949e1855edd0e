/*
 * Holds one banner entry parsed from a JSON object, with every text field starting as an empty
 * string so that a null input leaves a blank banner.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Banner implements Serializable {
	private static List banners = new ArrayList();
	public String clickToParam;
	public String content;
	public String detailUrl;
	public String id;
	public String imgUrl;
	public String title;
	public String toModel;

	public Banner() {
		this.id = "";
		this.title = "";
		this.imgUrl = "";
		this.detailUrl = "";
		this.content = "";
		this.toModel = "";
		this.clickToParam = "";
	}

	public Banner(JSONObject paramJSONObject) {
		this.id = "";
		this.title = "";
		this.imgUrl = "";
		this.detailUrl = "";
		this.content = "";
		this.toModel = "";
		this.clickToParam = "";
		// A null object keeps all the defaults, and title is never read from JSON. detailUrl,
		// content, toModel and clickToParam fall back to null rather than "" when their key is
		// absent, so callers must null-check these four; only detailUrl and content are trimmed.
		if (paramJSONObject != null) {
			this.id = paramJSONObject.optString("id", "");
			this.imgUrl = paramJSONObject.optString("imgUrl", "");
			this.detailUrl = paramJSONObject.optString("detailUrl", null);
			if (this.detailUrl != null)
				this.detailUrl = this.detailUrl.trim();
			this.content = paramJSONObject.optString("content", null);
			if (this.content != null)
				this.content = this.content.trim();
			this.toModel = paramJSONObject.optString("toModel", null);
			this.clickToParam = paramJSONObject.optString("click_to_param",
					null);
		}
	}
}
