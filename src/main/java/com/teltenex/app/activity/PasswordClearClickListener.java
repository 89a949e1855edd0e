/*
 * On tap, empties the password field and focuses it for retyping; does nothing if the field is
 * null.
 */
package com.teltenex.app.activity;

import android.view.View;

class PasswordClearClickListener implements View.OnClickListener {
	final LoginActivity activity;
	PasswordClearClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 密码清除
		if (activity.passwordInput != null) {
			activity.passwordInput.setText("");
			activity.passwordInput.requestFocus();
		}
	}
	
}
