/*
 * First step of setting a pay password: it closes confirmDialog and opens a new PayPasswordDialog
 * asking for a new pay password. It requests the keyboard both with SOFT_INPUT_STATE_VISIBLE and
 * with SetPasswordKeyboardTask after 200 ms, and wires Cancel and OK to
 * SetPasswordCancelClickListener and SetPasswordConfirmClickListener.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.WindowManager;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class SetPayPasswordClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	SetPayPasswordClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		// The follow-up listeners reach this dialog through payPasswordDialog on this listener's
		// activity.
		activity.payPasswordDialog = new PayPasswordDialog(activity);
		activity.payPasswordDialog.show();
		Timer timer = new Timer();
		timer.schedule(new SetPasswordKeyboardTask(this), 200);
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		activity.payPasswordDialog.setTitle("请输入新支付密码");
		activity.payPasswordDialog.setLeftButton("取消",
				new SetPasswordCancelClickListener(this));
		activity.payPasswordDialog.setRightButton("确定",
				new SetPasswordConfirmClickListener(this));
	}
}
