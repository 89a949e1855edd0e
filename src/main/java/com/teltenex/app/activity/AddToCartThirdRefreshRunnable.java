/*
 * On the main thread, closes the SKU popup and reloads the cart through loadShoppingCart, so the
 * page stays open.
 */
package com.teltenex.app.activity;

class AddToCartThirdRefreshRunnable implements Runnable {

	final AddToCartThirdCallback holder;

	AddToCartThirdRefreshRunnable(final AddToCartThirdCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.activity.skuPopup.dismiss();
		holder.holder.activity.loadShoppingCart();
	}
}
