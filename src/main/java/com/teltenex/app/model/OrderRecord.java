/*
 * Holds one order-history row read from a JSON object. amount is an int (0 when missing) while
 * payType and status stay strings, and every text key falls back to "". The snake_case keys
 * "create_time" and "pay_type" sit beside camelCase ones.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderRecord implements Serializable {
	public int amount;
	public String createTime;
	public String logoUrl;
	public String payType;
	public String orderId;
	public String shopName;
	public String status;

	public OrderRecord(JSONObject paramJSONObject) {
		this.orderId = paramJSONObject.optString("orderId");
		this.createTime = paramJSONObject.optString("create_time");
		this.payType = paramJSONObject.optString("pay_type");
		this.shopName = paramJSONObject.optString("shopName");
		this.amount = paramJSONObject.optInt("amount");
		this.status = paramJSONObject.optString("status");
		this.logoUrl = paramJSONObject.optString("logoUrl");
	}
}
