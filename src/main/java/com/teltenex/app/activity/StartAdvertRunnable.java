/*
 * Runs on the main thread to open AdvertActivity with the login activity's recentNames list as the
 * items extra, using the app's in and out animations.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.teltenex.app.R;

import java.io.Serializable;

class StartAdvertRunnable implements Runnable {
    
    final AdvertResponseHandler handler;
    
    StartAdvertRunnable(final AdvertResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Intent it = new Intent();
        it.setClass(handler.activity, AdvertActivity.class);
        // The list is passed as Serializable, so its implementation must be serializable, or the
        // cast throws.
        it.putExtra("items", (Serializable) handler.activity.recentNames);
        handler.activity.startActivity(it);
        handler.activity.overridePendingTransition(R.anim.yxt_activity_anim_in,
                R.anim.yxt_activity_anim_out);
    }

}
