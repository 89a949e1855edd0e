/*
 * Broadcast receiver that calls the fruit activity's needsActivityRegistration for every received
 * intent, ignoring the intent's action and extras.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FruitRefreshReceiver extends BroadcastReceiver {
    final FruitActivity activity;

    FruitRefreshReceiver(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.needsActivityRegistration();
    }
}
