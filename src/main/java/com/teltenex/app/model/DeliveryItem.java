/*
 * Holds a delivery id and number read from the "dId" and "dNo" keys; a missing key gives "".
 */
package com.teltenex.app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DeliveryItem implements Serializable {
	public String deliveryId = "";
	public String deliveryNo = "";

	public DeliveryItem(JSONObject paramJSONObject) {
		this.deliveryId = paramJSONObject.optString("dId");
		this.deliveryNo = paramJSONObject.optString("dNo");
	}
}
