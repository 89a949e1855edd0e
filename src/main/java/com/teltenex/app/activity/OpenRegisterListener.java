/*
 * Click listener on the login screen that starts QuickRegisterActivity with no extras, leaving the
 * login activity open beneath it.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {
    
    final LoginActivity activity;
    
    OpenRegisterListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QuickRegisterActivity.class);
        activity.startActivity(intent);
    }

}
