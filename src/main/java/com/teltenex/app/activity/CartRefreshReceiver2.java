/*
 * Broadcast receiver that reloads the cart through ShoppingCartActivity.loadCart on any broadcast
 * it receives, ignoring the intent contents.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CartRefreshReceiver2 extends BroadcastReceiver {

	final ShoppingCartActivity activity;

	CartRefreshReceiver2(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.loadCart();
	}
}
