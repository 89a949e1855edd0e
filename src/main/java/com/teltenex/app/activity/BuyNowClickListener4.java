/*
 * On click, sends the same updateShoppingCart request as the add-to-cart listeners: goods id,
 * selected SKU brandId and quantity, with BuyNowCallback3 handling the reply.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击立即购买按钮
 * 
 */
class BuyNowClickListener4 implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	BuyNowClickListener4(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final JSONObject param = new JSONObject();
		try {
			param.put("sale_id", activity.goods.id);
			param.put("sale_standard_id", activity.selectedSku.brandId);
			// The quantity comes from goods.rank, which spec clicks reset to 1.
			param.put("select_num", activity.goods.rank);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		new BuyNowCallback3(BuyNowClickListener4.this).request("updateShoppingCart", param);
	}
}
