/*
 * Buy-button handler with a login gate. A user who is not logged in is sent to login and nothing
 * else happens. A logged-in user is passed on to CommonUtil2.registerAndLogin with the activity's
 * goodsDetail.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.utils.CommonUtil2;

class BuyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View arg0) {
        // The early return keeps registerAndLogin from being reached until the user has logged in.
        if (!LoginManager.isLoggedIn()) {
            activity.gotoLogin();
            return;
        }

        CommonUtil2.registerAndLogin(activity, activity.goodsDetail, 0);
    }

    BuyClickListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;

}
