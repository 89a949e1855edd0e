/*
 * Runnable that refreshes the user info on the MineActivity behind its callback, then writes an
 * empty updateuserinfo preference.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.PrefsUtil;

class UserInfoRefreshTask implements Runnable {
    final UserInfoCallback callback;

    UserInfoRefreshTask(UserInfoCallback userInfoCallback) {
        this.callback = userInfoCallback;
    }

    @Override
    public void run() {
        callback.activity.refreshUserInfo();
        PrefsUtil.putString2("updateuserinfo", "");
    }
}
