/*
 * Converts a cart entry into an order line and serializes it as a JSON object, as OrderBean and
 * ItemOrder do for each of their items.
 */
package com.teltenex.app.model;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FruitItem implements Serializable {
	public int id;
	public String name;
	public int saleBrand;
	public int selectNum = 0;

	/**
	 * saleStandardId from the cart entry becomes saleBrand here and is sent under "sale_brand".
	 */
	public FruitItem(CartSaleItem paramCartSaleItem) {
		this.id = paramCartSaleItem.saleId;
		this.selectNum = paramCartSaleItem.selectNum;
		this.saleBrand = paramCartSaleItem.saleStandardId;
		this.name = paramCartSaleItem.saleName;
	}

	public JSONObject toJsonParam() {
		JSONObject localJSONObject = new JSONObject();
		// If a put fails, the object built so far is still logged and returned, so callers never
		// receive null.
		try {
			localJSONObject.put("id", this.id);
			localJSONObject.put("sale_brand", this.saleBrand);
			localJSONObject.put("select_num", this.selectNum);
			localJSONObject.put("name", this.name);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		Log.d("FruitItem", "toJSONParam obj = " + localJSONObject.toString());
		return localJSONObject;
	}
}
