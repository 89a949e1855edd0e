/*
 * Holds one wallet bill line read from a JSON object, with a numeric type and amount (0 when
 * missing) beside text fields that fall back to "".
 */
package com.teltenex.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class PurseBillItem implements Serializable {
	public int amount;
	public String orderId = "";
	public String time = "";
	public int type;
	public String typeName = "";

	public PurseBillItem(JSONObject paramJSONObject) {
		// The raw object is logged before parsing; a null object is logged as "obj = null" and
		// then throws NullPointerException at the first optInt.
		Log.d("MypurseBillItem", "obj = " + paramJSONObject);
		this.type = paramJSONObject.optInt("type");
		this.typeName = paramJSONObject.optString("type_name");
		this.amount = paramJSONObject.optInt("amount");
		this.time = paramJSONObject.optString("time");
		this.orderId = paramJSONObject.optString("order_id");
	}
}
