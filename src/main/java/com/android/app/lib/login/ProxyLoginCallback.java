/*
 * Extends the login callback so that failures can deliver the raw server response.
 */
package com.android.app.lib.login;

import com.android.app.lib.utils.JSONObjectProxy;

/**
 * 类说明：登录代理回调
 */
public interface ProxyLoginCallback extends LoginCallback {
    void onLoginFailedDetail(int res, JSONObjectProxy proxy);
}
