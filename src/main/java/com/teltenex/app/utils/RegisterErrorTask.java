/*
 * Shows a short no-connection toast for account creation errors that have no specific branch;
 * RegisterTask has already dismissed the progress dialog before posting it.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

class RegisterErrorTask implements Runnable {
    final RegisterTask owner;
    private final Context context;

    RegisterErrorTask(RegisterTask this$0, Context context) {
        owner = this$0;
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText((Activity) context, "联系客服失败,无网络连接", 0).show();
    }
}
