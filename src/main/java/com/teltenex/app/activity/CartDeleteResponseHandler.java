/*
 * Handles the server reply to a cart delete. A code of "0" with no errorCode counts as success: it
 * shows a toast and posts CartDeleteSuccessRunnable to redraw the cart. A code of "0" with an
 * errorCode shows errorMsg instead, and any other code is ignored.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/** 删除购物车 */
class CartDeleteResponseHandler extends BaseJsonRequest {

    final CartDeleteClickListener listener;

    CartDeleteResponseHandler(CartDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        String code = jsonProxy.optString("code");// 获取状态码
        int allMoney = jsonProxy.optInt("all_money");
        // Stored before the code is checked, so totalPrice changes whatever the outcome.
        // CartDeleteSuccessRunnable later broadcasts this value as the cart count.
        this.listener.activity.totalPrice = jsonProxy.optInt("all_select_num");

        if ("0".equals(code)) {

            String errorCode = jsonProxy.optString("errorCode");// 获得错误码
            String errorMsg = jsonProxy.optString("errorMsg");// 获得错误信息

            if (!TextUtils.isEmpty(errorCode)) {
                this.listener.activity.showToastOnMain(errorMsg);
            } else {
                this.listener.activity.showToastOnMain("删除成功");
                MApp.getInstance2().post(new CartDeleteSuccessRunnable(this, allMoney));
            }
        }
    }

}
