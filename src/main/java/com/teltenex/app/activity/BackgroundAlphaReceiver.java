/*
 * Broadcast receiver that applies the float extra bgAlpha to the main activity's window through
 * setWindowAlpha.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BackgroundAlphaReceiver extends BroadcastReceiver {
    final MainActivity activity;
    
    BackgroundAlphaReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra yields 0.
        float bgAlpha = intent.getFloatExtra("bgAlpha",0);
        activity.setWindowAlpha(bgAlpha);
    }

}
