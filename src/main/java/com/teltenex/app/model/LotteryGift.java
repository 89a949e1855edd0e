/*
 * Holds one lottery prize read from a JSON object: its numeric code (0 when missing), its prize
 * text, type and image URL, and the draw name from the "DrawName" key.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LotteryGift implements Serializable {
	public String drawName;
	public String gift;
	public int giftCode;
	public String giftType;
	public String giftUrl;

	public LotteryGift(JSONObject paramJSONObject) {
		this.giftCode = paramJSONObject.optInt("gift_code");
		this.drawName = paramJSONObject.optString("DrawName");
		this.giftUrl = paramJSONObject.optString("gift_url");
		this.gift = paramJSONObject.optString("gift");
		this.giftType = paramJSONObject.optString("gift_type");
	}
}
