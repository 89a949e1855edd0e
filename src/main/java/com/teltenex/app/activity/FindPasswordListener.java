/*
 * Opens the find-password screen and passes the text currently in the login name field as the
 * user_phone extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class FindPasswordListener implements View.OnClickListener {
    
    final LoginActivity activity;
    
    FindPasswordListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
               Log.d("LoginActivity", "找回密码！！");
              Intent intent = new Intent(activity,FindPwdActivity.class);  
              // The field is read at click time, so the most recently typed name is sent.
              intent.putExtra("user_phone", activity.getTextOf(activity.nameInput));
              activity.startActivity(intent);
    }

}
