/*
 * Handles the server reply to a cart update sent by AddToCartClickListener. A reply with code "0"
 * and no errorCode gets a confirmation toast, then an AddToCartRefreshTask is posted to close the
 * popup and reload the cart.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class AddToCartCallback extends BaseJsonRequest {

    AddToCartCallback(AddToCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonObject) {
        String code = jsonObject.optString("code");
        // Replies whose code is not "0" fall through with no toast and no refresh.
        if ("0".equals(code)) {
            String errorCode = jsonObject.optString("errorCode");
            String msg = jsonObject.optString("errorMsg");

            // A non-empty errorCode wins over code "0": errorMsg is shown and the refresh is
            // skipped.
            if (!TextUtils.isEmpty(errorCode)) {
                clickListener.activity.showToastOnMain(msg);
                return;
            }

            clickListener.activity.showToastOnMain("已加入购物车");

            FoodsMAllCooperDetailActivity.postToMainThread(new AddToCartRefreshTask(this));
        }
    }

    final AddToCartClickListener clickListener;
}
