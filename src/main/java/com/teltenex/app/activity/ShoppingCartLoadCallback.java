/*
 * Parses the cart response into the activity's state: the total price and selected count, one
 * CartStore per cooperative in popupItems, and a flat cartItems list of every store's goods. Each
 * goods item is stamped with its store's data before the view refresh is posted.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.net.BaseJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ShoppingCartLoadCallback extends BaseJsonRequest {
	ShoppingCartLoadCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	final ShoppingCartActivity activity;

	@Override
	public void handleResponse(JSONObjectProxy jsonProxy) {
		activity.log("json = " + jsonProxy.toString());
		JSONArray cartlist = jsonProxy
				.optJSONArray("shoppingCartCooperativeItems");
		activity.totalPrice = jsonProxy.optInt("all_money");
		activity.count = jsonProxy.optInt("all_select_num");
		// Both lists are cleared first, so popupItems.get(i) below is always the store added in
		// the same pass of the loop.
		activity.cartItems.clear();
		activity.popupItems.clear();
		List<CartSaleItem> items = new ArrayList<CartSaleItem>();
		if (cartlist != null) {
			for (int i = 0; i < cartlist.length(); i++) {
				JSONObject jsonGoods = cartlist.optJSONObject(i);
				activity.popupItems.add(new CartStore(jsonGoods));
				items = activity.popupItems.get(i).cartGoods;
				int priority = activity.popupItems.get(i).cooperativeId;
				String runnerName = activity.popupItems.get(i).cooperativeName;
				String deliveryPriceRule= activity.popupItems.get(i).logoUrl;
				String deliveryTypeUrl = activity.popupItems.get(i).typeImgUrl;
				if (items != null && items.size() > 0) {
					for (int j = 0; j < items.size(); j++) {
						// Copies store fields onto each item: cooperativeId to priority,
						// cooperativeName to remark, logoUrl to note and typeImgUrl to tag. A
						// store with no goods adds nothing to cartItems.
						items.get(j).priority = priority;
						items.get(j).remark = runnerName;
						items.get(j).note = deliveryPriceRule;
						items.get(j).tag = deliveryTypeUrl;

						activity.cartItems.add(items.get(j));
					}
				}

			}
		}
		MApp.getInstance2().post(new ShoppingCartUpdateTask(this));
	}

}
