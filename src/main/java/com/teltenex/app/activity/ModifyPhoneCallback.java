/*
 * Handles the change-phone response for ModifyPhoneActivity: success sends the user to
 * LoginActivity and closes the screen, and known errors become toasts.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class ModifyPhoneCallback extends BaseJsonRequest {
    final ModifyPhoneActivity activity;

    ModifyPhoneCallback(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.log(response.toString());
        String code = response.optString("code");
        if ("0".equals(code)) {
            String error = response.optString("errorCode");
            if (TextUtils.isEmpty(error)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // Logout is posted as ModifyPhoneFinishTask before the login screen starts, so it
                // runs later rather than inside this call.
                ModifyPhoneActivity.postToMainThread(new ModifyPhoneFinishTask(this));
                activity.startActivity(intent);
                activity.finish();
            } else if ("100".equals(error)) {
                activity.showToastOnMain("验证码错误");
            } else if ("103".equals(error)) {
                activity.showToastOnMain("用户不存在");
            } else if ("105".equals(error)) {
                activity.showToastOnMain("两次密码不一样");
            } else if ("102".equals(error)) {
                activity.showToastOnMain("修改的新手机号码存在，无法修改");
            }
        } else {
            activity.showToastOnMain("手机号码修改失败，请稍后重试");
        }
    }
}
