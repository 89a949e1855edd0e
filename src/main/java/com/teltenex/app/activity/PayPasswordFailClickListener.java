/*
 * Failure path of pay-password entry through the retry listener's owner activity. It closes the
 * password dialog, toggles the soft keyboard off and shows a failure toast, without storing any
 * password.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PayPasswordFailClickListener implements View.OnClickListener {

	PayPasswordFailClickListener(PasswordRetryClickListener o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
		outer.owner.activity.passwordDialog.dismiss();
        InputMethodManager inputMgr = (InputMethodManager)outer.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		outer.owner.activity.showToastOnMain("支付密码设置失败");
	}

	final PasswordRetryClickListener outer;
}
