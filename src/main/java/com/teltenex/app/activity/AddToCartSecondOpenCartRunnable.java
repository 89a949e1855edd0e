/*
 * Posted after a successful cart update. It dismisses the SKU popup, then opens
 * ShoppingCartActivity on top of the detail activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class AddToCartSecondOpenCartRunnable implements Runnable {

	final AddToCartSecondCallback holder;

	AddToCartSecondOpenCartRunnable(final AddToCartSecondCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.activity.skuPopup.dismiss();
		final Intent intent = new Intent(holder.holder.activity, ShoppingCartActivity.class);
		holder.holder.activity.startActivity(intent);
	}
}
