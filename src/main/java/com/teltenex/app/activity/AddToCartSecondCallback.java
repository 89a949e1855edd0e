/*
 * Handles the reply to the cart update from AddToCartSecondClickListener. On code "0", a non-empty
 * errorCode shows errorMsg as a toast. Otherwise AddToCartSecondOpenCartRunnable is posted to open
 * the cart.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 加入购物车的回调
 * 
 */
class AddToCartSecondCallback extends BaseJsonRequest {

	final AddToCartSecondClickListener holder;

	AddToCartSecondCallback(final AddToCartSecondClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		final String code = json.optString("code");
		// Replies whose code is not "0" are dropped, so neither a toast nor navigation follows.
		if ("0".equals(code)) {
			final String errorCode = json.optString("errorCode");
			final String errorMsg = json.optString("errorMsg");
			if (!TextUtils.isEmpty(errorCode)) {
				holder.activity.showToastOnMain(errorMsg);
			} else {
				// 打开购物车页面
				HomeGoodsDetailActivity.postToMainThread(new AddToCartSecondOpenCartRunnable(AddToCartSecondCallback.this));
			}
		}
	}
}
