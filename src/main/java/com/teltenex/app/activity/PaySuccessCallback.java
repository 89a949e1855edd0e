/*
 * Handles a payment reply for QuickPaySuccessActivity. Success, meaning code "0" with an empty
 * errorCode, shows a toast and posts PaySuccessNavigateTask to open the result screen. An
 * errorCode stores errorMsg in tradeRemark and toasts it, or a fallback when it is empty. Any
 * other code toasts a server-failure message.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PaySuccessCallback extends BaseJsonRequest {
    final QuickPaySuccessActivity activity;

    PaySuccessCallback(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        this.activity.log(response.toString());
        if ("0".equals(response.optString("code"))) {
            if (TextUtils.isEmpty(response.optString("errorCode"))) {
                this.activity.showToastOnMain("付款成功");
                QuickPaySuccessActivity.postToMainThread(new PaySuccessNavigateTask(this));
                return;
            }
            // tradeRemark is the same field CheckQuickItemCallback writes on its own error path.
            this.activity.tradeRemark = response.optString("errorMsg");
            if (TextUtils.isEmpty(this.activity.tradeRemark)) {
                this.activity.showToastOnMain("错误信息获取失败");
            } else {
                this.activity.showToastOnMain(this.activity.tradeRemark);
            }
        } else {
            this.activity.showToastOnMain("服务器获取数据失败，请稍后重试");
        }
    }
}
