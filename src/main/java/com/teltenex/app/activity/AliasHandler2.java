/*
 * Receives messages on the handler's thread. For what 1001 it passes msg.obj as the alias to
 * JPush, together with the activity's tagAliasCallback. Any other code is only logged.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

class AliasHandler2 extends Handler {
    
    final LoginActivity activity;
    
    AliasHandler2(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // msg.obj must be a String here, or the cast throws. No tags are passed.
        case 1001:
            Log.d("LoginActivity", "Set alias in handler.");
            // 调用 JPush 接口来设置别名。
            JPushInterface.setAliasAndTags(activity.getApplicationContext(),
                    (String) msg.obj, null, activity.tagAliasCallback);
            break;
        default:
            Log.i("LoginActivity",
                    "Unhandled msg - " + msg.what);
        }
    }

}
