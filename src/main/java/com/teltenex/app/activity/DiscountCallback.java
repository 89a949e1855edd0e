/*
 * Reads a discount response for FoodsMallCooperActivity. With code "0" and no errorCode, it stores
 * discount_name in the activity's extra field and posts DiscountUpdater to show it. With an
 * errorCode, it hides the discount label.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class DiscountCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    DiscountCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        String code = json.optString("code");
        // Any other code, including an empty one, leaves the label as it is.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            // Any errorCode hides the label.
            if (!TextUtils.isEmpty(errorCode)) {

                activity.cooperDiscountText.setVisibility(View.GONE);

            } else {
                activity.extra = json.optString("discount_name");
                MApp.getInstance2().post(new DiscountUpdater(this));
            }
        }
    }
}
