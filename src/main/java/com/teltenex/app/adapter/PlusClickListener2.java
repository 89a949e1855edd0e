/*
 * Plus button of a cart row: sends updateShoppingCart with select_num 1 for the item's sale and
 * standard ids, with no upper limit checked on this side. PlusUpdateCallback handles the reply.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;
import org.json.JSONObject;

class PlusClickListener2 implements android.view.View.OnClickListener {
	private final CartSaleItem item;
	final CartGoodsAdapter adapter;

	PlusClickListener2(CartGoodsAdapter adapter, CartSaleItem item) {

		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		JSONObject p = new JSONObject();
		try {
			p.put("sale_id", item.saleId);
			p.put("sale_standard_id", item.saleStandardId);
			p.put("select_num", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PlusUpdateCallback callback = new PlusUpdateCallback(this);
		callback.request("updateShoppingCart", p);
	}
}
