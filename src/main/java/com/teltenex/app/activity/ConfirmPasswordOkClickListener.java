/*
 * Confirm button of the second pay-password dialog: it reads the re-entered password and closes
 * the dialog and keyboard. It calls setPayPassword only when the entry equals tempPayPwd from the
 * first dialog, and otherwise shows a mismatch toast.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPasswordOkClickListener implements View.OnClickListener {
	final SetPasswordConfirmClickListener listener;

	ConfirmPasswordOkClickListener(SetPasswordConfirmClickListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		listener.listener.activity.newPayPwd = listener.listener.activity.payPasswordDialog
				.getPassword();
		// payPassword takes the new value before the comparison, so it holds that value even when
		// the two entries differ.
		listener.listener.activity.payPassword = listener.listener.activity.newPayPwd;
		listener.listener.activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) listener.listener.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		if (listener.listener.activity.tempPayPwd
				.equals(listener.listener.activity.newPayPwd)) {
			listener.listener.activity.setPayPassword();
		} else {
			listener.listener.activity
					.showToastOnMain("两次密码输入不一致，支付密码设置失败");
		}
	}
}
