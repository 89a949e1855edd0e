/*
 * Receives JPush's result for setting alias and tags. Code 0 is logged as success, 6002 is logged
 * as a timeout and retried, and any other code is only logged as an error.
 */
package com.teltenex.app.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/** 标签和别名的回调 */
class JPushTagAliasCallback implements TagAliasCallback {

    final HomeActivity activity;

    JPushTagAliasCallback(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        String logs;
        switch (responseCode) {
            case 0:
                logs = "Set tag and alias success";
                Log.i("HomeActivity", logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                // The retry goes back through HomeActivity.handler as message 1001 with the same
                // alias, delayed 1000 * 60 = 60000 ms. AliasHandler then calls setAliasAndTags
                // again, so repeated timeouts keep retrying once a minute.
                Log.i("HomeActivity", logs);
                // 延迟 60 秒来调用 Handler 设置别名
                activity.handler.sendMessageDelayed(
                        activity.handler.obtainMessage(1001, alias), 1000 * 60);
                break;
            default:
                logs = "Failed with errorCode = " + responseCode;
                Log.e("HomeActivity", logs);
        }

    }

}
