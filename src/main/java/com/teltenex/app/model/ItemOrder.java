/*
 * Collects an order's buyer details, delivery choice, payment flags and FruitItem lines, then
 * flattens them into one JSON request object through toJsonParam. Every string field except name
 * starts as "" and both lists start empty, so the object can be serialized right after
 * construction.
 */
package com.teltenex.app.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemOrder implements Serializable {
	public int amount;
	public String couponCode;
	public int discountType;
	public String integralPayFlag;
	public String desc;
	public String sendType;
	public String receiveTime;
	/**
	 * This is a raw list, but toJsonParam casts each element to FruitItem, so any other element
	 * type throws ClassCastException there.
	 */
	public List items;
	public String name;
	public int payType;
	public String phone;
	public String schoolName;
	public List ticketList;
	public String ticketId;
	public String ticketPayFlag;
	public String dormRoom;

	public ItemOrder() {
		this.phone = "";
		this.schoolName = "";
		this.desc = "";
		this.couponCode = "";
		this.ticketId = "";
		this.ticketPayFlag = "";
		this.integralPayFlag = "";
		this.sendType = "";
		this.dormRoom = "";
		this.receiveTime = "";
		this.ticketList = new ArrayList();
		this.items = new ArrayList();
		this.amount = 0;
		this.discountType = 0;
		this.payType = 0;
	}

	public JSONObject toJsonParam() {
		JSONObject localJSONObject1 = new JSONObject();
		JSONArray localJSONArray = new JSONArray();
		// Each line is placed at its own index, so the JSON array keeps the order of items; an
		// empty list sends an empty array.
		if ((this.items != null) && (this.items.size() > 0)) {
			for (int i = 0; i < this.items.size(); i++) {
				JSONObject localJSONObject2 = ((FruitItem) this.items.get(i)).toJsonParam();
				if (localJSONObject2 != null) {
					try {
						localJSONArray.put(i, localJSONObject2);
					} catch (JSONException localJSONException2) {
						localJSONException2.printStackTrace();
					}
				}
			}
		}
		// couponCode, discountType, payType and ticketList are never written. name has no default,
		// and put with a null value removes the key, so an unset name leaves "name" out of the
		// request. The "location" value is a fixed string.
		try {
			localJSONObject1.put("ticket_pay_flag", this.ticketPayFlag);
			localJSONObject1.put("ticket_id", this.ticketId);
			localJSONObject1.put("name", this.name);
			localJSONObject1.put("phone", this.phone);
			localJSONObject1.put("schoolName", this.schoolName);
			localJSONObject1.put("amount", this.amount);
			localJSONObject1.put("dormRoom", this.dormRoom);
			localJSONObject1.put("desc", this.desc);
			localJSONObject1.put("items", localJSONArray);
			localJSONObject1.put("location", "market_checkItemOrder$value$");
			localJSONObject1.put("integral_pay_flag", this.integralPayFlag);
			localJSONObject1.put("sendType", this.sendType);
			localJSONObject1.put("receiveTime", this.receiveTime);
		} catch (JSONException localJSONException1) {
			localJSONException1.printStackTrace();
		}
		Log.d("OrderBean", "toJSONParam obj = " + localJSONObject1.toString());
		return localJSONObject1;
	}
}
