/*
 * Runs the JPush alias registration on the thread that owns this Handler. JPushTagAliasCallback
 * sends message 1001 back here after a delay when setting the alias times out, so the two classes
 * form a retry loop.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/** 设置别名的 Handler */
class AliasHandler extends Handler {
    final HomeActivity activity;

    AliasHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // msg.obj must hold the alias as a String; any other type fails the cast with a
            // ClassCastException.
            case 1001:
                Log.d("HomeActivity", "Set alias in handler.");
                // 调用 JPush 接口来设置别名。
                JPushInterface.setAliasAndTags(activity.getApplicationContext(),
                        (String) msg.obj,
                        null,
                        activity.aliasCallback);
                break;

            default:
                Log.i("HomeActivity", "Unhandled msg - " + msg.what);
        }
    }
}
