/*
 * On click, builds sale_id, sale_standard_id and select_num from goods and selectedSku, then sends
 * them to updateShoppingCart with AddToCartThirdCallback as the reply handler.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入购物车
 * 
 */
class AddToCartThirdClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	AddToCartThirdClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final JSONObject param = new JSONObject();
		try {
			param.put("sale_id", activity.goods.id);
			// selectedSku must already be set, either from the preselected brand in
			// GoodsDetailCallback or from a spec click.
			param.put("sale_standard_id", activity.selectedSku.brandId);
			param.put("select_num", activity.goods.rank);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		new AddToCartThirdCallback(AddToCartThirdClickListener.this).request("updateShoppingCart", param);

	}
}
