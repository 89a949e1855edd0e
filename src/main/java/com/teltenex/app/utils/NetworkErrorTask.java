/*
 * Runs on the UI thread when account creation fails with code -1001, dismissing the shared
 * progress dialog and showing a short no-connection toast; the context must be an Activity.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

class NetworkErrorTask implements Runnable {
    final RegisterTask owner;
    private final Context context;

    NetworkErrorTask(RegisterTask this$0, Context context) {
        owner = this$0;
        this.context = context;
    }

    @Override
    public void run() {
        CommonUtil2.progressDialog.dismiss();
        Toast.makeText((Activity) context, "联系客服失败:无网络连接", 0).show();
    }
}
