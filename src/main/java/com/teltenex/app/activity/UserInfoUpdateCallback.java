/*
 * After autoLogin succeeds, records updateuserinfo as "1" in preferences and reloads the home
 * list, the banners and the cart. A failed login is ignored.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;
import com.teltenex.app.utils.PrefsUtil;

/** 登录成功后再进行信息获取 */
class UserInfoUpdateCallback implements LoginCallback {

    final HomeResponseHandler handler;

    UserInfoUpdateCallback(HomeResponseHandler handler) {
        this.handler = handler;
    }


    // 登录失败
    @Override
    public void onLoginFailed(int statusCode, String json) {

    }

    // 登录成功
    @Override
    public void onLoginSuccess(String json) {
        // The preference is written before any of the three loads starts.
        PrefsUtil.putString2("updateuserinfo", "1");
        this.handler.activity.loadFirstPage();
        this.handler.activity.loadBanners();
        this.handler.activity.loadCart();


    }

}
