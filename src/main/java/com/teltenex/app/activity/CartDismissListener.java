/*
 * When the popup it is attached to is dismissed, sets the activity's window alpha back to 1.0,
 * full opacity.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class CartDismissListener implements PopupWindow.OnDismissListener {

	final ShoppingCartActivity activity;

	CartDismissListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		this.activity.setWindowAlpha(1.0F);
	}
}
