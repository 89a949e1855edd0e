/*
 * Second step of setting a pay password on OrderFormPayActivity. It saves the first entry in
 * tempPayPwd and replaces payPasswordDialog with a fresh dialog asking for the password again. Its
 * buttons go to ConfirmPasswordCancelClickListener and ConfirmPasswordOkClickListener, and the OK
 * button compares both entries.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class SetPasswordConfirmClickListener implements View.OnClickListener {
	final SetPayPasswordClickListener listener;

	SetPasswordConfirmClickListener(SetPayPasswordClickListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		// The first entry has to be read before payPasswordDialog is overwritten by the new
		// dialog, or it is lost.
		listener.activity.tempPayPwd = listener.activity.payPasswordDialog
				.getPassword();
		listener.activity.payPasswordDialog.dismiss();
		InputMethodManager imm = (InputMethodManager) listener.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		listener.activity.payPasswordDialog = new PayPasswordDialog(
				listener.activity);
		listener.activity.payPasswordDialog.show();
		Timer timer = new Timer();
		// ConfirmPasswordKeyboardTask toggles the keyboard 200 ms later on the Timer thread, after
		// the new dialog has been shown.
		timer.schedule(new ConfirmPasswordKeyboardTask(this), 200);
		listener.activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		listener.activity.payPasswordDialog.setTitle("请再次输入新支付密码");
		listener.activity.payPasswordDialog.setLeftButton("取消",
				new ConfirmPasswordCancelClickListener(this));
		listener.activity.payPasswordDialog.setRightButton("确定",
				new ConfirmPasswordOkClickListener(this));
	}
}
