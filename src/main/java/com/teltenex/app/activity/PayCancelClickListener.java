/*
 * Cancel button of the pay-password dialog on OrderFormPayActivity. It closes the dialog, toggles
 * the soft keyboard, shows that the user cancelled and swaps paymentOkView to the failure
 * drawable. No order is submitted.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltenex.app.R;

class PayCancelClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	PayCancelClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		activity.orderStatusView.setText("失败：用户取消了支付");
		activity.paymentOkView
				.setBackgroundResource(R.drawable.yxt_y_payment_fail);
	}
}
