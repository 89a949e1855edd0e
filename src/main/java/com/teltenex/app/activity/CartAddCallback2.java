/*
 * Handles replies for CartAddClickListener2 in the same way as AddToCartCallback. Code "0" with an
 * empty errorCode shows the confirmation toast and posts a CartAddRefreshTask; a non-empty
 * errorCode shows errorMsg instead.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class CartAddCallback2 extends BaseJsonRequest {

    CartAddCallback2(CartAddClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonObject) {
        String code = jsonObject.optString("code");
        // Replies with any other code are ignored, with no toast and no refresh.
        if ("0".equals(code)) {
            String errorCode = jsonObject.optString("errorCode");
            String msg = jsonObject.optString("errorMsg");

            if (!TextUtils.isEmpty(errorCode)) {
                clickListener.activity.showToastOnMain(msg);
                return;
            }

            clickListener.activity.showToastOnMain("已加入购物车");

            FoodsMAllCooperDetailActivity.postToMainThread(new CartAddRefreshTask(this));
        }
    }

    final CartAddClickListener2 clickListener;
}
