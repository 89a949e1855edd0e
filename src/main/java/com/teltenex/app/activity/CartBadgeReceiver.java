/*
 * On each broadcast, shows the shoppingCartNum extra on the main activity's cart badge. The badge
 * is hidden when the count is zero or the extra is absent.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class CartBadgeReceiver extends BroadcastReceiver {
    
    final MainActivity activity;
    
    CartBadgeReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getIntExtra("shoppingCartNum", 0) == 0) {
            activity.cartBadge.setVisibility(View.GONE);
        } else {
            // The extra is read a second time here. For a count of 5, the badge text becomes "5".
            activity.cartBadge.setText(String.valueOf(intent.getIntExtra("shoppingCartNum", 0)));
            activity.cartBadge.setVisibility(View.VISIBLE);
        }
        }

}
