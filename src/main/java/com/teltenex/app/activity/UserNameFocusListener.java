/*
 * Shows the user name clear icon only while the name field has focus and holds non-blank text, and
 * hides it when focus leaves. This matches PasswordFocusListener's rule for the password field.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

class UserNameFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	UserNameFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d("LoginActivity", " mUserNameTxt -->> hasFocus : " + hasFocus);

		if (hasFocus) {
			if (activity.nameInput != null) {
				if (TextUtils.isEmpty(activity.nameInput.getText().toString()
						.trim())) {
					// Whitespace-only text counts as empty, so "  " keeps the icon hidden.
					activity.nameDeleteIcon.setVisibility(View.INVISIBLE);
				} else {
					activity.nameDeleteIcon.setVisibility(View.VISIBLE);
				}
			}
		} else {
			activity.nameDeleteIcon.setVisibility(View.INVISIBLE);
		}
	}
	
}
