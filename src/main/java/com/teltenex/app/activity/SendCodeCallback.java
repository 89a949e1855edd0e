/*
 * Handles the send-verification-code response for ModifyPhoneActivity; a code "0" response with no
 * errorCode produces no toast.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class SendCodeCallback extends BaseJsonRequest {
    final ModifyPhoneActivity activity;

    SendCodeCallback(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.log(response.toString());
        String code = response.optString("code");
        // A non-"0" code shows the generic failure toast and leaves the countdown running.
        if (!"0".equals(code)) {
            activity.showToastOnMain("验证码获取失败,请稍后重试");
        } else if (!TextUtils.isEmpty(response
                .optString("errorCode"))) {
            // The server's own errorMsg is shown when present; otherwise a fallback toast is
            // shown.
            String errorMsg = response.optString(
                    "errorMsg");
            if (!TextUtils.isEmpty(errorMsg)) {
                activity.showToastOnMain(errorMsg);
            } else {
                activity.showToastOnMain("错误信息获取失败");
            }
            // Setting countdownSeconds to zero makes CountdownHandler stop and re-enable
            // codeButton on its next tick.
            activity.countdownSeconds = 0;
        }
    }
}
