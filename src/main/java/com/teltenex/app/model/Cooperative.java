/*
 * Holds one shop record read from a JSON object with snake_case keys; numeric fields fall back to
 * 0 and text fields to "" when a key is missing. The no-argument constructor leaves every field at
 * its Java default, null or 0.
 */
package com.teltenex.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Cooperative implements Serializable {
	private static List<Cooperative> cooperatives = new ArrayList();
	public String desc;
	public int id;
	public String logoUrl;
	public String markUrl;
	public String name;
	public String openTimeDesc;
	public String operatingStatus;
	public int saleNum;
	public String sendTeamMarkUrl;
	public String star;

	public Cooperative() {
	}

	public Cooperative(JSONObject paramJSONObject) {
		this.id = paramJSONObject.optInt("id");
		this.logoUrl = paramJSONObject.optString("cooperative_logo_url");
		this.markUrl = paramJSONObject.optString("cooperative_mark_url");
		this.name = paramJSONObject.optString("cooperative_name");
		this.saleNum = paramJSONObject.optInt("sale_num");
		this.sendTeamMarkUrl = paramJSONObject.optString("sendteam_mark_url");
		this.desc = paramJSONObject.optString("desc");
		this.openTimeDesc = paramJSONObject.optString("open_time_desc");
		this.star = paramJSONObject.optString("star");
		// operatingStatus is the only field with an explicit fallback, so a missing key gives "1",
		// not "".
		this.operatingStatus = paramJSONObject.optString("operating_status", "1");
	}
}
