package com.teltenex.app.activity;

import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.utils.CommonUtil2;

/**
 * Service button of the goods detail: logged-out users go to login, others open the chat about
 * these goods.
 */
class BuyNowClickListener3 implements View.OnClickListener {
    final GoodsDetailActivity activity;

    BuyNowClickListener3(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Login is checked on each click, so a user who logs in and returns goes straight to the
        // chat.
        if (!LoginManager.isLoggedIn()) {
            activity.gotoLogin();
        } else {
            CommonUtil2.registerAndLogin(activity, activity.goodsDetail, 0);
        }
    }
}
