/*
 * Shows the activity's unusedCount as decimal text in shoppingCartNum; CartCountCallback sets that
 * field before posting this runnable.
 */
package com.teltenex.app.activity;

class CartCountUpdateRunnable implements Runnable {

	final CartCountCallback holder;

	CartCountUpdateRunnable(final CartCountCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.shoppingCartNum.setText(new StringBuilder().append(holder.activity.unusedCount).toString());
	}
}
