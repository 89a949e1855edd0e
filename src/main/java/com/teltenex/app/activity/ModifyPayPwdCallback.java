/*
 * Turns the change-payment-password response into a toast on ModifyPayPWDActivity and finishes the
 * screen only on success.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class ModifyPayPwdCallback extends BaseJsonRequest {
    final ModifyPayPWDActivity activity;

    ModifyPayPwdCallback(ModifyPayPWDActivity modifyPayPWDActivity) {
        this.activity = modifyPayPWDActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            String error = response.optString("errorCode");
            // Success needs code "0" and an empty errorCode. Per the toasts, 102 means the two
            // entries differ, 101 a wrong old password, and any other value a server data error.
            if (TextUtils.isEmpty(error)) {
                activity.showToastOnMain("修改支付密码成功！");
                activity.finish();
            } else if ("102".equals(error)) {
                activity.showToastOnMain("两次密码不一致");
            } else if ("101".equals(error)) {
                activity.showToastOnMain("旧密码输入错误，请重新输入");
            } else {
                activity.showToastOnMain("服务器返回数据异常");
            }
        } else {
            // Any code other than "0" gets the generic retry toast.
            activity.showToastOnMain("密码修改失败，请稍后重试");
        }
    }
}
