/*
 * Handles the reply to the cart update sent by AddToCartClickListener4. When the code is "0", a
 * non-empty errorCode shows errorMsg as a toast. Otherwise AddToCartOpenCartRunnable is posted to
 * open the cart.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 加入购物车的回调
 * 
 */
class AddToCartCallback4 extends BaseJsonRequest {

	final AddToCartClickListener4 holder;

	AddToCartCallback4(final AddToCartClickListener4 holder) {
		this.holder = holder;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		final String code = json.optString("code");
		// Any code other than "0" ends here without feedback to the user.
		if ("0".equals(code)) {
			final String errorCode = json.optString("errorCode");
			final String errorMsg = json.optString("errorMsg");
			if (!TextUtils.isEmpty(errorCode)) {
				holder.activity.showToastOnMain(errorMsg);
			} else {
				// 打开购物车页面
				HomeGoodsDetailActivity.postToMainThread(new AddToCartOpenCartRunnable(AddToCartCallback4.this));
			}
		}
	}
}
