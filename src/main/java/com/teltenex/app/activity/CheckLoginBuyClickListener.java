/*
 * On click, sends a user who is not logged in to the login screen via gotoLogin. A logged-in user
 * is passed to CommonUtil2.registerAndLogin with the current goods and 0.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.utils.CommonUtil2;

/**
 * 检查登录后回到原来商品详情
 * 
 */
class CheckLoginBuyClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	CheckLoginBuyClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (!LoginManager.isLoggedIn()) {
		    activity.gotoLogin();
		} else {
			CommonUtil2.registerAndLogin(activity, activity.goods, 0);
		}
	}
}
