/*
 * Confirm button of the pay-password dialog on OrderFormPayActivity: it copies the typed password
 * into payPassword, closes the dialog and keyboard, then calls submitOrder.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PayPasswordConfirmClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	PayPasswordConfirmClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The password is read from the dialog and stored before submitOrder is called last.
		activity.payPassword = activity.payPasswordDialog.getPassword();
		activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		activity.submitOrder();
	}
}
