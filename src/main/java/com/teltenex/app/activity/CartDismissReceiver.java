/*
 * Broadcast receiver that dismisses ShoppingCartActivity's cartPopup on any intent it receives,
 * without reading the action or extras.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CartDismissReceiver extends BroadcastReceiver {

	final ShoppingCartActivity activity;

	CartDismissReceiver(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.activity.cartPopup.dismiss();
	}
}
