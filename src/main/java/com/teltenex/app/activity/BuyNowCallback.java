/*
 * Handles the reply to the buy-now cart update, which is the same "updateShoppingCart" request the
 * add-to-cart path sends. On success it shows no toast; instead it posts an OpenCartTask that
 * opens the shopping cart screen.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class BuyNowCallback extends BaseJsonRequest {

    BuyNowCallback(BuyNowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonObject) {
        String code = jsonObject.optString("code");
        // Replies with any code other than "0" are dropped with no feedback.
        if ("0".equals(code)) {
            String errorCode = jsonObject.optString("errorCode");
            String msg = jsonObject.optString("errorMsg");

            // A non-empty errorCode shows errorMsg and stops here, so no navigation happens.
            if (!TextUtils.isEmpty(errorCode)) {
                clickListener.activity.showToastOnMain(msg);
                return;
            }

            FoodsMAllCooperDetailActivity.postToMainThread(new OpenCartTask(this));
        }
    }

    final BuyNowClickListener clickListener;
}
