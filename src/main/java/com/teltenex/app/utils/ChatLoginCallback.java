/*
 * Receives the chat login outcome and acts only while the shared login flag is still set, moving
 * the work to the UI thread. Failure dismisses the progress dialog with a toast; success loads
 * conversations and opens the chat screen. The context must be an Activity.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;

import com.teltenex.app.model.Goods;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class ChatLoginCallback implements EMCallBack {
    private final Context context;
    private final int iconFlag;
    private final Goods user;

    ChatLoginCallback(Context context, int iconFlag, Goods user) {
        this.context = context;
        this.iconFlag = iconFlag;
        this.user = user;
    }

    @Override
    public void onError(int i, String s) {
        // Cancelling the progress dialog clears the flag, so a result that arrives after cancel is
        // ignored.
        if (CommonUtil2.loginInProgress) {
            ((Activity) context).runOnUiThread(new ChatLoginErrorTask(this, context, s));
        }
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onSuccess() {
        if (CommonUtil2.loginInProgress) {
            try {
                // Conversations are loaded before the chat screen opens; if this throws, the
                // exception is printed and no chat screen is opened.
                EMChatManager.getInstance().loadAllConversations();
                ((Activity) context).runOnUiThread(new OpenChatTask(this, context, iconFlag, user));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
