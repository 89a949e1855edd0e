/*
 * Receives push-service results for alias and tag requests. It logs success, retries code 6002
 * after a minute by re-posting the alias to the shared handler, and logs every other code as an
 * error.
 */
package com.teltenex.app.utils;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasTagCallback implements TagAliasCallback {
    AliasTagCallback() {
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i("CommonUtil", logs);
                break;

            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i("CommonUtil", logs);
                // 延迟 60 秒来调用 Handler 设置别名
                CommonUtil2.handler.sendMessageDelayed(CommonUtil2.handler.obtainMessage(1001, alias), 1000 * 60);
                break;

            default:
                logs = "Failed with errorCode = " + code;
                Log.e("CommonUtil", logs);
        }
    }

}
