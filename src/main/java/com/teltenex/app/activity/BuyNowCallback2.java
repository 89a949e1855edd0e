/*
 * Handles the reply to the buy-now cart update. Code "0" with an empty errorCode posts
 * BuyNowSuccessTask to the main thread; a non-empty errorCode toasts errorMsg.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 更新购物车请求回调
 * 成功后关闭弹窗并跳转到购物车页面
 */
class BuyNowCallback2 extends BaseJsonRequest {

    final BuyNowClickListener2 listener;

    BuyNowCallback2(BuyNowClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void handleResponse(final JSONObjectProxy json) {
        String code = json.optString("code");
        // Other codes are ignored, so the popup stays open and no message appears.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(errorCode)) {
                listener.activity.showToastOnMain(errorMsg);
            } else {
                // No toast on success; the task goes straight to the cart page.
                GoodsDetailActivity.postToMainThread(new BuyNowSuccessTask(this));
            }
        }
    }

}
