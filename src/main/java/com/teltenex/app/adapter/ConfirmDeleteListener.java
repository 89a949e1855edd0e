/*
 * Confirm button of the delete dialog: sends a deleteShoppingCart request whose cart_ids holds
 * only this row's cart item id, and passes the reply to DeleteCartCallback.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmDeleteListener implements android.view.View.OnClickListener {
	private final CartSaleItem item;
	final DeleteItemClickListener parent;

	ConfirmDeleteListener(DeleteItemClickListener parent, CartSaleItem item) {

		this.parent = parent;

		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Clearing first keeps ids from earlier deletes out of the shared list.
		parent.adapter.cartIds.clear();
		parent.adapter.cartIds.add(item.cartItemId);
		JSONObject p = new JSONObject();
		try {
			p.put("cart_ids", parent.adapter.cartIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DeleteCartCallback callback = new DeleteCartCallback(this);
		callback.request("deleteShoppingCart", p);

	}
}
