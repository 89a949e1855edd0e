/*
 * Closes the SKU popup and reloads the cart via loadShoppingCart, running on the main thread once
 * posted by BuyNowCallback3.
 */
package com.teltenex.app.activity;

class BuyNowRefreshRunnable implements Runnable {

	final BuyNowCallback3 holder;

	BuyNowRefreshRunnable(final BuyNowCallback3 holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.activity.skuPopup.dismiss();
		holder.holder.activity.loadShoppingCart();
	}
}
