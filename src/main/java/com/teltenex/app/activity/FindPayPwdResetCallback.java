/*
 * Maps the reply to a pay-password reset onto a toast for FindPayPwdActivity. Code "0" with an
 * empty errorCode is success and closes the activity. errorCodes "100" and "103" each get their
 * own message, and any code other than "0" gets a generic failure message.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class FindPayPwdResetCallback extends BaseJsonRequest {

    final FindPayPwdActivity activity;

    FindPayPwdResetCallback(FindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.log(json.toString());
        String code = json.optString("code");

        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");

            if (TextUtils.isEmpty(errorCode)) {
                activity.showToastOnMain("支付密码重置成功");
                activity.finish();
            } else if ("100".equals(errorCode)) {
                activity.showToastOnMain("验证码错误");
            } else if ("103".equals(errorCode)) {
                activity.showToastOnMain("用户不存在");
            }

        } else {
            activity.showToastOnMain("密码重置失败，请稍后再试");
        }
    }
}
