/*
 * Holds one payment record read from a JSON object. amount and primaryAmount are ints from
 * "amount" and "primary_amount" (0 when missing), while discount and status stay strings. Every
 * text key falls back to "", and both pay_type and payTypeName are kept, so each is available on
 * its own.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PaymentRecord implements Serializable {
	public int amount;
	public String createTime;
	public String discount;
	public String discountName;
	public String logoUrl;
	public int primaryAmount;
	public String payTime;
	public String payType;
	public String payTypeName;
	public String shopName;
	public String status;

	public PaymentRecord(JSONObject paramJSONObject) {
		this.status = paramJSONObject.optString("status");
		this.createTime = paramJSONObject.optString("create_time");
		this.payTime = paramJSONObject.optString("pay_time");
		this.amount = paramJSONObject.optInt("amount");
		this.primaryAmount = paramJSONObject.optInt("primary_amount");
		this.payType = paramJSONObject.optString("pay_type");
		this.discount = paramJSONObject.optString("discount");
		this.shopName = paramJSONObject.optString("shopName");
		this.logoUrl = paramJSONObject.optString("logoUrl");
		this.discountName = paramJSONObject.optString("discount_name");
		this.payTypeName = paramJSONObject.optString("payTypeName");
	}
}
