/*
 * Turns queued messages into push-service calls and reports every result to the shared alias
 * callback. Code 1001 sets the alias from a String payload, 1002 sets tags from a Set payload, and
 * any other code is only logged.
 */
package com.teltenex.app.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.teltenex.MApp;

import java.util.Set;

class AliasTagHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001:
                Log.d("CommonUtil", "Set alias in handler.");
                // Tags are passed as null here, so this path sets only the alias.
                JPushInterface.setAliasAndTags(MApp.getInstance2().getApplicationContext(),
                        (String) msg.obj,
                        null,
                        CommonUtil2.aliasCallback);
                break;

            case 1002:
                // msg.obj must be a Set, as setTags posts it; any other type throws
                // ClassCastException here.
                JPushInterface.setTags(MApp.getInstance2().getApplicationContext(),
                        (Set<String>) msg.obj,
                        CommonUtil2.aliasCallback);
                break;

            default:
                Log.i("CommonUtil", "Unhandled msg - " + msg.what);
        }
    }
}
