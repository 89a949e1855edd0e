/*
 * Login button listener that starts the login request on the login activity each time it is
 * clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
    
    final LoginActivity activity;
    
    LoginButtonListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLoginRequest();
    }

}
