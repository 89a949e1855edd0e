/*
 * Runs on the main thread to open AdvertActivity with the activity's tabTitles list as the items
 * extra, using the app's in and out animations.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import com.teltenex.app.R;

import java.io.Serializable;

class MainAdvertRunnable implements Runnable {
    
    final MainAdvertResponseHandler handler;
    
    MainAdvertRunnable(final MainAdvertResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Intent it = new Intent();
        it.setClass(handler.activity, AdvertActivity.class);
        // The cast to Serializable requires the list implementation to be serializable, or it
        // throws.
        it.putExtra("items", (Serializable) handler.activity.tabTitles);
        handler.activity.startActivity(it);
        handler.activity.overridePendingTransition(R.anim.yxt_activity_anim_in,
                R.anim.yxt_activity_anim_out);
    }

}
