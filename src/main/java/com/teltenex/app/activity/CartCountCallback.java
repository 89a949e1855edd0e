/*
 * Stores the reply's all_select_num in activity.unusedCount, then posts CartCountUpdateRunnable
 * through MApp.getInstance2(), which writes that count into the cart badge text.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 获取购物车中商品的数量
 * 
 */
class CartCountCallback extends BaseJsonRequest {

	final HomeGoodsDetailActivity activity;

	CartCountCallback(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		activity.log("json = " + json.toString());
		// The field is written before the post, so the runnable reads this value.
		activity.unusedCount = json.optInt("all_select_num");
		MApp.getInstance2().post(new CartCountUpdateRunnable(CartCountCallback.this));
	}
}
