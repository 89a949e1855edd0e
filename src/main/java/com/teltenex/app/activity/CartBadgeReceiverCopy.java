/*
 * Updates the main activity's cart badge from the shoppingCartNum extra of a broadcast. Zero or a
 * missing extra hides the badge, and any other count is shown as text.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class CartBadgeReceiverCopy extends BroadcastReceiver {
    
    final MainActivity activity;
    
    CartBadgeReceiverCopy(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        
        if (intent.getIntExtra("shoppingCartNum", 0) == 0) {
            activity.cartBadge.setVisibility(View.GONE);
        } else {
            // Negative counts also reach this branch and are shown as they are, e.g. -1 displays
            // "-1".
            activity.cartBadge.setText(String.valueOf(intent.getIntExtra("shoppingCartNum", 0)));
            activity.cartBadge.setVisibility(View.VISIBLE);
        }
    }

}
