/*
 * Login callback for MineActivity: success posts UserInfoRefreshTask to reload user info, and
 * failure leaves the screen unchanged.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;

class UserInfoCallback implements LoginCallback {
    final MineActivity activity;

    UserInfoCallback(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public void onLoginFailed(int i, String str) {
    }

    @Override
    public void onLoginSuccess(String str) {
        MineActivity.postToMainThread(new UserInfoRefreshTask(this));
    }
}
