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
		// The second entry is stored in both newPayPassword and payPassword before comparing it
		// with the first entry in pendingPayPassword.
		outer.owner.outer.newPayPassword = outer.owner.outer.passwordDialog.getPassword();
		outer.owner.outer.payPassword = outer.owner.outer.newPayPassword;
		outer.owner.outer.passwordDialog.dismiss();
        InputMethodManager inputMgr = (InputMethodManager)outer.owner.outer.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	     // Only a match calls setPayPassword; pendingPayPassword must be non-null here or equals
	     // throws.
	     if (outer.owner.outer.pendingPayPassword.equals(outer.owner.outer.newPayPassword)) {
	    	 outer.owner.outer.setPayPassword();
	     } else {
	    	 outer.owner.outer.showMessage("两次密码输入不一致，支付密码设置失败");
	     }
	}

	final PasswordRetryClickListener outer;
}
