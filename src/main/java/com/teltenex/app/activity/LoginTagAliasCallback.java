/*
 * Handles the JPush result of setting the user's alias and tags. Code 0 saves the alias in
 * preferences under "JpushAlias". Code 6002, a timeout, re-sends message 1001 carrying the alias
 * to the login activity's handler for a retry. Any other code is only logged.
 */
package com.teltenex.app.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;
import com.teltenex.app.utils.PrefsUtil;

import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback {
	final LoginActivity activity;
	LoginTagAliasCallback(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void gotResult(int code, String alias, Set tags) {
		String logs = "Unknown errorCode";
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			Log.i("LoginActivity", logs);
			// 保存已设置的别名
			PrefsUtil.putString2("JpushAlias", alias);
			break;
		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i("LoginActivity", logs);
			// 延迟 60 秒来调用 Handler 设置别名
			activity.messageHandler.sendMessageDelayed(activity.messageHandler.obtainMessage(1001, alias), 1000 * 60);
			break;
		default:
			logs = "Failed with errorCode = " + code;
			Log.e("LoginActivity", logs);
		}
	}
	
}
