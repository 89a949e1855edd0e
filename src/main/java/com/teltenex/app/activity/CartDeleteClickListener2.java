/*
 * Builds and sends the delete request for the rows currently selected in ShoppingCartActivity.
 * Each selected row position is mapped to its item's cartItemId, the list is stored under
 * "cart_ids" in the activity's shared requestParams, and a new CartDeleteHandler sends the request
 * and receives the reply.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;

class CartDeleteClickListener2 implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CartDeleteClickListener2(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// pendingItems is reused across clicks, so it is emptied first; otherwise ids from an
		// earlier delete would be sent again.
		this.activity.pendingItems.clear();

		// collect the cart ids of the selected rows
		for(int i = 0; i < this.activity.selectedItems.size(); ++i) {
			// selectedItems holds adapter positions, not ids: positions [0, 2] become the
			// cartItemId of adapter items 0 and 2.
			this.activity.pendingItems.add(Integer.valueOf(((CartSaleItem)this.activity.cartAdapter.getItems().get(((Integer)this.activity.selectedItems.get(i)).intValue())).cartItemId));
		}

		try {
			// If put throws, the exception is only printed and the request still goes out with
			// requestParams as it was.
			this.activity.requestParams.put("cart_ids", this.activity.pendingItems);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		CartDeleteHandler handler = new CartDeleteHandler(this);
		handler.request("deleteShoppingCart", this.activity.requestParams);
	}
}
