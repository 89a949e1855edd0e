/*
 * Runs on a background thread: creates the chat account for the stored user id, then starts the
 * login. The error code from account creation decides whether login still goes ahead.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.app.lib.login.CookieStore;
import com.teltenex.app.model.Goods;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RegisterTask implements Runnable {
    private final Context context;
    private final Goods user;
    private final int iconFlag;

    RegisterTask(Context context, Goods user, int iconFlag) {
        this.context = context;
        this.user = user;
        this.iconFlag = iconFlag;
    }

    @Override
    public void run() {
        try {
            EMChatManager.getInstance().createAccountOnServer(
                    CookieStore.getUserId(), "CHAT_PASSWORD_PLACEHOLDER");
            CommonUtil2.login2(context, user, iconFlag);
        } catch (EaseMobException e) {
            // The dialog is dismissed for every error code, including -1015, where login still
            // continues.
            CommonUtil2.progressDialog.dismiss();
            int errorCode = e.getErrorCode();
            if (errorCode == -1001) {
                ((Activity) context).runOnUiThread(new NetworkErrorTask(this, context));
            } else if (errorCode == -1015) {
                // -1015 is handled as an existing account, as the log text says, so login goes
                // ahead anyway.
                CommonUtil2.login2(context, user, iconFlag);
                Log.v("注册失败：", "用户已存在");
            } else if (errorCode == -1021) {
                // -1021 is only logged and shows no message.
                Log.v("注册失败：", "无权限");
            } else {
                ((Activity) context).runOnUiThread(new RegisterErrorTask(this, context));
            }
        }
    }
}
