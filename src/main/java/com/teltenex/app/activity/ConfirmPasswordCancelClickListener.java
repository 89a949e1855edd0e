/*
 * Cancel button of the second, re-enter pay-password dialog: it closes the dialog, toggles the
 * soft keyboard and reports that setting the pay password failed, saving nothing.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPasswordCancelClickListener implements View.OnClickListener {
	final SetPasswordConfirmClickListener listener;

	ConfirmPasswordCancelClickListener(SetPasswordConfirmClickListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		listener.listener.activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) listener.listener.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state rather than forcing it hidden.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		listener.listener.activity.showToastOnMain("支付密码设置失败");
	}
}
