/*
 * Runs on the main thread after a successful cart update: it closes the SKU popup, then starts
 * ShoppingCartActivity from the detail activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;

class AddToCartOpenCartRunnable implements Runnable {

	final AddToCartCallback4 holder;

	AddToCartOpenCartRunnable(final AddToCartCallback4 holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.activity.skuPopup.dismiss();
		final Intent intent = new Intent(holder.holder.activity, ShoppingCartActivity.class);
		holder.holder.activity.startActivity(intent);
	}
}
