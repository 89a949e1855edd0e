/*
 * Broadcast receiver that reloads the user info on the mine screen whenever it receives any
 * intent, ignoring the intent's contents.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MineRefreshReceiver extends BroadcastReceiver {

    final MineActivity activity;

    MineRefreshReceiver(final MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshUserInfo();
    }

}
