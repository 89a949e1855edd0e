/*
 * Runnable that refreshes MineActivity's user info, then stores an empty value under the
 * updateuserinfo preference key.
 */
package com.teltenex.app.activity;

import com.teltenex.app.utils.PrefsUtil;

class MineRefreshTask implements Runnable {
    final MineActivity activity;

    MineRefreshTask(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void run() {
        activity.refreshUserInfo();
        PrefsUtil.putString2("updateuserinfo", "");
    }
}
