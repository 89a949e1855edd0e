/*
 * Opens the school picker popup for a logged-in user. A logged-out user is sent to login instead,
 * so this click never shows the picker while logged out.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.android.app.lib.login.LoginManager;

/** 登录事件 */
class HomeLoginClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeLoginClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.isLoggedIn()) {
            activity.gotoLogin();
        } else {
            activity.showSchoolPopup();
        }
    }

}
