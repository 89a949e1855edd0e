/*
 * Handles the JSON reply to a user info request. It logs the reply, stores two preference flags,
 * then posts a task that calls needsActivityRegistration on MainActivity's tab page at index 3.
 */
package com.teltenex.app.utils;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class UserInfoCallback extends BaseJsonRequest {
    final PhotoHelper owner;

    UserInfoCallback(PhotoHelper this$0) {
        owner = this$0;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        Log.d(
                logTag,
                (new StringBuilder("json = "))
                        .append(response.toString()).toString());
        PrefsUtil.putString2("updateuserinfo", "2");
        PrefsUtil.putString2("getNewMsgListflag", "1");
        MApp.getInstance2().post(new UserInfoRefreshTask(this));
    }
}
