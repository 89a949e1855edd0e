/*
 * Opens SearchActvity with the magnify_right_top_in enter animation for a logged-in user, or calls
 * gotoLogin when logged out.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;

/** 搜索事件 */
class HomeSearchClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeSearchClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.isLoggedIn()) {
            activity.gotoLogin();
        } else {
            Intent intent = new Intent(activity, SearchActvity.class);
            activity.startActivity(intent);
            // Called right after startActivity so it applies to that transition; 0 gives the
            // outgoing activity no exit animation.
            activity.overridePendingTransition(R.anim.magnify_right_top_in, 0);
        }
    }
}
