/*
 * Runnable that completes a successful login on the activity. It sets loginPending, syncs cookies,
 * stores the user name on the activity and posts it, writes login flags and the last user name to
 * preferences, and then calls afterSuccess. Any exception in these steps is printed and logged,
 * and the remaining steps are skipped.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.teltenex.app.utils.PrefsUtil;

class LoginSuccessTask implements Runnable {
    
    final LoginActivity activity;
    
    private final String username;
    
    LoginSuccessTask(final LoginActivity activity,final String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void run() {
        activity.loginPending = true;
        try {
            if (activity.loginPending) {
                com.android.app.lib.login.CookieStore.sync(true);
                activity.needsActivityRegistration();
            } else {
                com.android.app.lib.login.CookieStore.sync();
            }
            
            // userName is set before the save below, so both the saved name and last_username come
            // from the username passed in.
            activity.userName = username;
            activity.postMessage(username);
            
            PrefsUtil.putString2("ishaslogin", "0");
            PrefsUtil.putString2("updateuserinfo", "2");
            
            if (!TextUtils.isEmpty(activity.userName)) {
                LoginActivity.saveUserName(activity.userName);
                PrefsUtil.putString2("last_username", activity.userName);
            } else {
                LoginActivity.saveUserName(username);
                PrefsUtil.putString2("last_username", activity.userName);
            }
            
            // Called last, only after the preferences are written.
            activity.afterSuccess((Activity) activity);
        }catch (Exception e) {
            e.printStackTrace();
            
            Log.d("LoginActivity", "Error Message:" + e.getMessage());
        }
    }

}
