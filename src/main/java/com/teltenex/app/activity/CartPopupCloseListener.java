/*
 * Click listener that only dismisses ShoppingCartActivity's dialog and changes no other state.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartPopupCloseListener implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CartPopupCloseListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.dialog.dismiss();
	}
}
