/*
 * Broadcast receiver that makes FoodsMallCooperActivity update its cart count whenever a broadcast
 * arrives, whatever the intent carries.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final FoodsMallCooperActivity activity;

    RefreshReceiver(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateCartCount();
    }
}
