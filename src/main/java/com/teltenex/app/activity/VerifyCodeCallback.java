/*
 * Handles the verification-code response for QuickRegisterActivity. Code "0" with a non-empty
 * errorCode shows errorMsg or a fallback toast and resets the countdown, while any code other than
 * "0" shows a failure toast.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class VerifyCodeCallback extends BaseJsonRequest {

    VerifyCodeCallback(QuickRegisterActivity o) {
        super();
        outer = o;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        outer.log(json.toString());
        String code = json.optString("code");
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            if (!TextUtils.isEmpty(errorCode)) {
                String errorMessage = json.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMessage)) {
                    outer.showToastOnMain(errorMessage);
                } else {
                    outer.showToastOnMain("错误信息获取失败");
                }
                // At 0 the next countdown tick shows 0, leaves -1 and takes the re-enable branch,
                // so the button can request a code again.
                outer.countdownSeconds = 0;
            }
        } else {
            outer.showToastOnMain("验证码获取失败,请稍后重试");
        }
    }

    final QuickRegisterActivity outer;
}
