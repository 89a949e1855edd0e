/*
 * Handles the change-login-password response for ModifyPWDActivity, showing a toast for each
 * outcome and sending a successful user back to LoginActivity.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class ModifyPwdCallback extends BaseJsonRequest {
    final ModifyPWDActivity activity;

    ModifyPwdCallback(ModifyPWDActivity modifyPWDActivity) {
        this.activity = modifyPWDActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        if ("0".equals(code)) {
            String error = response.optString("errorCode");
            if (TextUtils.isEmpty(error)) {
                activity.showToastOnMain("密码修改成功，请重新登录");
                // handleLogout(false) runs before LoginActivity starts and this screen finishes.
                activity.handleLogout(false);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else if ("105".equals(error)) {
                activity.showToastOnMain("两次密码不一致");
            } else if ("104".equals(error)) {
                activity.showToastOnMain("旧密码输入错误，请重新输入");
            } else {
                activity.showToastOnMain("系统异常,请稍后再试");
            }
        } else {
            activity.showToastOnMain("密码修改失败，请稍后重试");
        }
    }
}
