/*
 * Handles the reply to BuyNowClickListener4's cart update. On code "0", an errorCode shows
 * errorMsg. Otherwise a confirmation toast appears and BuyNowRefreshRunnable is posted to close
 * the popup and reload the cart.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 从默认规格加入购物车成功后
 * 
 */
class BuyNowCallback3 extends BaseJsonRequest {

	final BuyNowClickListener4 holder;

	BuyNowCallback3(final BuyNowClickListener4 holder) {
		this.holder = holder;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {
		final String code = json.optString("code");
		// Codes other than "0" leave the popup open, with no toast and no refresh.
		if ("0".equals(code)) {
			final String errorCode = json.optString("errorCode");
			final String errorMsg = json.optString("errorMsg");
			if (!TextUtils.isEmpty(errorCode)) {
				holder.activity.showToastOnMain(errorMsg);
			} else {
				holder.activity.showToastOnMain("已加入购物车");
				// 刷新购物车
				HomeGoodsDetailActivity.postToMainThread(new BuyNowRefreshRunnable(BuyNowCallback3.this));
			}
		}
	}
}
