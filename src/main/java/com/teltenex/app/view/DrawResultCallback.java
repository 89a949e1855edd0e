/*
 * Handles the server reply to a lottery draw. On code "0" it stores the message and remaining
 * chances on the DrawView, then either shows the result dialog or toasts the server's error
 * message. Both are queued with View.post, so they run on the thread that owns the view.
 */
package com.teltenex.app.view;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * 显示抽奖结果
 */
class DrawResultCallback extends BaseJsonRequest {

    final DrawView drawView;

    DrawResultCallback(DrawView drawView) {
        this.drawView = drawView;
    }

    /**
     * @param jsonObjectProxy 接收的抽奖结果
     */
    @Override
    public void handleResponse(JSONObjectProxy jsonObjectProxy) {
        Log.d(this.logTag, "json = " + jsonObjectProxy.toString());
        String code = jsonObjectProxy.optString("code");
        // Any other code leaves the DrawView untouched and shows nothing.
        if (code.equals("0")) {
            this.drawView.resultText = jsonObjectProxy.optString("msg");
            this.drawView.remainingChances = jsonObjectProxy.optString("game_times");
            // An empty errorCode means success. If there is an errorCode but errorMsg is empty,
            // nothing is shown, even though msg and game_times were already stored.
            if (TextUtils.isEmpty(jsonObjectProxy.optString("errorCode"))) {
                this.drawView.post(new ShowResultDialogRunnable(this));
            } else {
                String errorMsg = jsonObjectProxy.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMsg)) {
                    this.drawView.post(new ErrorToastRunnable(this, errorMsg));
                }
            }
        }
    }

}
