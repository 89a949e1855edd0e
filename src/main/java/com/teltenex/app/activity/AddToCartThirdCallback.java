/*
 * Handles the reply to AddToCartThirdClickListener's cart update. On code "0", an errorCode shows
 * errorMsg. Otherwise a confirmation toast is shown and AddToCartThirdRefreshRunnable is posted,
 * which keeps the user on this page.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 加入购物车的回调
 * 
 */
class AddToCartThirdCallback extends BaseJsonRequest {

	final AddToCartThirdClickListener holder;

	AddToCartThirdCallback(final AddToCartThirdClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		final String code = json.optString("code");
		// Any code other than "0" produces neither a toast nor a refresh.
		if ("0".equals(code)) {
			final String errorCode = json.optString("errorCode");
			final String errorMsg = json.optString("errorMsg");
			if (!TextUtils.isEmpty(errorCode)) {
				holder.activity.showToastOnMain(errorMsg);
			} else {
				holder.activity.showToastOnMain("已加入购物车");
				// 刷新购物车
				HomeGoodsDetailActivity.postToMainThread(new AddToCartThirdRefreshRunnable(AddToCartThirdCallback.this));
			}
		}
	}
}
