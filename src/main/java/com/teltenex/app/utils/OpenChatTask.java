/*
 * Runs on the UI thread after a successful chat login, opening ChatActivity for the service
 * account and then dismissing the shared progress dialog.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teltenex.app.R;
import com.teltenex.app.easemob.ChatActivity;
import com.teltenex.app.model.Goods;

class OpenChatTask implements Runnable {
    final ChatLoginCallback owner;
    private final Context context;
    private final int iconFlag;
    private final Goods user;

    OpenChatTask(ChatLoginCallback this$0, Context context, int iconFlag, Goods user) {
        owner = this$0;
        this.context = context;
        this.iconFlag = iconFlag;
        this.user = user;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, ChatActivity.class);
        // The chat partner id comes from the service_id string resource, not from the user object.
        intent.putExtra(
                "userId",
                context.getResources().getString(
                        R.string.service_id));
        intent.putExtra("iconflag", iconFlag);
        // The user object is passed whole under "item", next to the icon flag, for ChatActivity to
        // read back.
        intent.putExtra("item", user);
        ((Activity) context).startActivity(intent);
        CommonUtil2.progressDialog.dismiss();
    }
}
