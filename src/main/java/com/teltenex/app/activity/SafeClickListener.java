/*
 * Click listener that calls doLogin on the login activity. Any exception doLogin throws is printed
 * instead of being propagated.
 */
package com.teltenex.app.activity;

import android.view.View;

class SafeClickListener implements View.OnClickListener {
    
    final LoginActivity activity;
    
    SafeClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.doLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
