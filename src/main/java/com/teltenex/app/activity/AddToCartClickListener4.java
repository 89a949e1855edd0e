/*
 * On click, sends the goods id, the selected SKU's brandId and the chosen quantity to
 * updateShoppingCart, with AddToCartCallback4 handling the reply.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买按钮的点击事件
 * 
 */
class AddToCartClickListener4 implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	AddToCartClickListener4(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final JSONObject param = new JSONObject();
		try {
			param.put("sale_id", activity.goods.id);
			param.put("sale_standard_id", activity.selectedSku.brandId);
			// goods.rank is the quantity kept by the increase and decrease listeners.
			param.put("select_num", activity.goods.rank);
		} catch (final JSONException e) {
			// A failed put only logs the trace, and the request is still sent with the keys added
			// so far.
			e.printStackTrace();
		}

		new AddToCartCallback4(AddToCartClickListener4.this).request("updateShoppingCart", param);
	}
}
