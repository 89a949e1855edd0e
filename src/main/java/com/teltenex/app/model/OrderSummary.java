/*
 * Holds a summary of one order read from a JSON object, with numeric keys falling back to 0 and
 * text keys to "". payment is the only private field and is exposed read-only through getPayment,
 * while callers can reassign every other field.
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderSummary implements Serializable {
	public int statusId;
	public String orderId;
	private int payment;
	public int salesAmount;
	public String shopName;
	public String shopTypeUrl;
	public String orderTime;
	public String statusName;
	public String imgUrl;

	public OrderSummary(JSONObject paramJSONObject) {
		this.orderId = paramJSONObject.optString("orderId");
		this.shopName = paramJSONObject.optString("shopName");
		this.shopTypeUrl = paramJSONObject.optString("shopTypeUrl");
		this.orderTime = paramJSONObject.optString("orderTime");
		this.payment = paramJSONObject.optInt("payment");
		this.statusName = paramJSONObject.optString("statusName");
		this.statusId = paramJSONObject.optInt("statusId");
		this.imgUrl = paramJSONObject.optString("imgUrl");
		this.salesAmount = paramJSONObject.optInt("salesAmount");
	}

	public int getPayment() {
		return this.payment;
	}
}
