/*
 * Opens the scanner CaptureActivity only for a logged-in user. A logged-out user goes through
 * HomeActivity.gotoLogin instead, the same check the search and school buttons make.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.scan.CaptureActivity;

/** 扫一扫事件 */
class HomeScanClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeScanClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.isLoggedIn()) {
            this.activity.gotoLogin();
        } else {
            Intent intent = new Intent(this.activity, CaptureActivity.class);
            this.activity.startActivity(intent);
        }
    }

}
