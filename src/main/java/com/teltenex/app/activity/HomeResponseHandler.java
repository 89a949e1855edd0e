/*
 * Checks a home-page reply. With code "0" and an errorCode it toasts errorMsg. With code "0" and
 * no errorCode it runs autoLogin, whose UserInfoUpdateCallback reloads the page data on success.
 * Any other code does nothing.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/** home页面服务器返回处理 */
class HomeResponseHandler extends BaseJsonRequest {

    final HomeActivity activity;

    HomeResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    // 返回Json解析
    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        activity.log(jsonProxy.toString());
        String code = jsonProxy.optString("code");// 获取状态码

        if ("0".equals(code)) {

            String errorCode = jsonProxy.optString("errorCode");// 获得错误码
            String errorMsg = jsonProxy.optString("errorMsg");// 获得错误信息

            if (!TextUtils.isEmpty(errorCode)) {
                activity.showToastOnMain(errorMsg);
            } else {
                this.activity.autoLogin(new UserInfoUpdateCallback(this));
            }

        }
    }

}
