/*
 * Handles the reply to an add-to-cart request sent by CartAddClickListener. A reply with code "0"
 * and an empty errorCode counts as success, and CartAddSuccessRunnable is posted to the main
 * thread. A non-empty errorCode shows errorMsg as a toast instead.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class CartAddCallback extends BaseJsonRequest {

    final CartAddClickListener clickListener;

    CartAddCallback(CartAddClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        String code = json.optString("code");

        // A reply whose code is not "0" falls through with no toast and no navigation, so the
        // popup stays open.
        if ("0".equals(code)) {

            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");

            if (!TextUtils.isEmpty(errorCode)) {
                clickListener.activity.showToastOnMain(errorMsg);
            } else {
                FoodsMAllCooperDetailActivity.postToMainThread(new CartAddSuccessRunnable(this));
            }
        }
    }
}
