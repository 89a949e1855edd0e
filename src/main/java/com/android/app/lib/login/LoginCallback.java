/*
 * Receives the outcome of a login request: the user name on success, or a failure type and
 * message.
 */
package com.android.app.lib.login;

/**
 * 类说明：登录回调
 */
public interface LoginCallback {
    void onLoginSuccess(String userName);
    void onLoginFailed (int result, String error);
}
