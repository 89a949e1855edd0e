/*
 * Handles the server reply to the Alipay pre-check that PayDispatchTask sends. Code "0" with no
 * errorCode stores shop_name as subjectName and posts ShopNameRefreshTask to the main thread. Code
 * "0" with an errorCode stores errorMsg in tradeRemark and toasts it, or a fixed fallback when it
 * is empty. Any other code toasts a generic server-failure message.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class CheckQuickItemCallback extends BaseJsonRequest {
    final PayDispatchTask owner;

    CheckQuickItemCallback(PayDispatchTask payDispatchTask) {
        this.owner = payDispatchTask;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        this.owner.activity.log(response.toString());
        if ("0".equals(response.optString("code"))) {
            if (TextUtils.isEmpty(response.optString("errorCode"))) {
                this.owner.activity.subjectName = response.optString("shop_name");
                QuickPaySuccessActivity.postToMainThread(new ShopNameRefreshTask(this));
                return;
            }
            this.owner.activity.tradeRemark = response.optString("errorMsg");
            if (TextUtils.isEmpty(this.owner.activity.tradeRemark)) {
                this.owner.activity.showToastOnMain("错误信息获取失败");
            } else {
                this.owner.activity.showToastOnMain(this.owner.activity.tradeRemark);
            }
        } else {
            this.owner.activity.showToastOnMain("服务器获取数据失败，请稍后重试");
        }
    }
}
