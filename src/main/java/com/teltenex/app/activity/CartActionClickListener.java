/*
 * Click listener for a ShoppingCartActivity; each tap only forwards to the activity's
 * needsActivityRegistration method.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartActionClickListener implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CartActionClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.needsActivityRegistration();
	}
}
