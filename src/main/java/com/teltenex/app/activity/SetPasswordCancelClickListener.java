/*
 * Cancel button of the first new-pay-password dialog opened by SetPayPasswordClickListener: it
 * closes the dialog, toggles the keyboard and reports that setting the password failed, leaving
 * tempPayPwd untouched.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SetPasswordCancelClickListener implements View.OnClickListener {
	final SetPayPasswordClickListener listener;

	SetPasswordCancelClickListener(SetPayPasswordClickListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		listener.activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) listener.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		listener.activity.showToastOnMain("支付密码设置失败");
	}
}
