/*
 * Handles the reply to the add-to-cart request. A code of "0" with an empty errorCode shows a
 * confirmation toast and posts AddToCartSuccessTask to the main thread; a non-empty errorCode
 * shows errorMsg instead.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 加入购物车请求回调
 * 成功后提示已加入购物车并关闭弹窗
 */
class AddToCartCallback2 extends BaseJsonRequest {

    final AddToCartClickListener2 listener;

    AddToCartCallback2(AddToCartClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void handleResponse(final JSONObjectProxy json) {
        String code = json.optString("code");
        // Replies whose code is anything but "0", including a missing code, are dropped with no
        // toast.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(errorCode)) {
                listener.activity.showToastOnMain(errorMsg);
            } else {
                listener.activity.showToastOnMain("已加入购物车");
                GoodsDetailActivity.postToMainThread(new AddToCartSuccessTask(this));
            }
        }
    }

}
