/*
 * Handles confirmation of the repeated pay-password entry through the retry listener's owner
 * activity. The dialog text becomes both the new and the current pay password, and the dialog and
 * soft keyboard close.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPayPasswordClickListener implements View.OnClickListener {

	ConfirmPayPasswordClickListener(PasswordRetryClickListener o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
		outer.owner.activity.newPayPassword = outer.owner.activity.passwordDialog.getPassword();
		outer.owner.activity.payPassword = outer.owner.activity.newPayPassword;
		outer.owner.activity.passwordDialog.dismiss();
        InputMethodManager inputMgr = (InputMethodManager)outer.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	     // The first entry kept in pendingPayPassword must match exactly; otherwise setPayPassword
	     // is not called and only a toast is shown.
	     if (outer.owner.activity.pendingPayPassword.equals(outer.owner.activity.newPayPassword)) {
	    	 outer.owner.activity.setPayPassword();
	     } else {
	    	 outer.owner.activity.showToastOnMain("两次密码输入不一致，支付密码设置失败");
	     }
	}

	final PasswordRetryClickListener outer;
}
