/*
 * Login callback used by the logout screen. It finishes the activity on either failure or success,
 * so the screen closes whatever the result.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;

class LogoutCallback implements LoginCallback {
    
    final LogoutActivity activity;
    
    LogoutCallback(final LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(int errorType, String msg) {
        activity.finish();
    }

    @Override
    public void onLoginSuccess(String userId) {
        activity.finish();
    }

}
