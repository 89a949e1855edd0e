/*
 * Handles the reply to a request for a login verification code. Code "0" with an errorCode shows
 * errorMsg, or a fallback text when errorMsg is empty, and zeroes the activity's countdown. A code
 * other than "0" shows a retry message.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class FindPwdSendCodeCallback extends BaseJsonRequest {

    final FindPwdActivity activity;

    FindPwdSendCodeCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {

        activity.log(json.toString());
        String code = json.optString("code");
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");

            // With FindPwdCountdownHandler, a zeroed countdown is shown once as 0 and then drops
            // to -1. At that point the button is re-enabled instead of another tick being
            // scheduled. A successful reply shows no toast.
            if (!TextUtils.isEmpty(errorCode)) {
                String errorMsg = json.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToastOnMain(errorMsg);
                } else {
                    activity.showToastOnMain("错误信息获取失败");
                }

                //做倒计时处理
                activity.countdown = 0;
            }

        } else {
            activity.showToastOnMain("验证码获取失败,请稍后重试");
        }
    }
}
