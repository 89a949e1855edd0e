/*
 * Login callback that QueryRechargeCallback passes to autoLogin; both outcomes are ignored, so the
 * automatic login has no effect on the recharge query flow.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;

class EmptyRequestListener implements LoginCallback {
    final QueryRechargeCallback parent;

    EmptyRequestListener(QueryRechargeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLoginFailed(int messageId, String error) {
    }

    @Override
    public void onLoginSuccess(String loginResult) {
    }
}
