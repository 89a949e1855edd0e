/*
 * Runs on the UI thread after a failed chat login, dismissing the shared progress dialog and
 * showing a short toast with the login error text appended.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

class ChatLoginErrorTask implements Runnable {
    final ChatLoginCallback owner;
    private final Context context;
    private final String error;

    ChatLoginErrorTask(ChatLoginCallback this$0, Context context, String error) {
        owner = this$0;
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        CommonUtil2.progressDialog.dismiss();
        // 0 is Toast.LENGTH_SHORT; the context must be an Activity for this cast.
        Toast.makeText((Activity) context, "联系客服失败:" + error, 0).show();
    }
}
