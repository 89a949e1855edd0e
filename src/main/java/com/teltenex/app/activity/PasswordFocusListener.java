/*
 * Shows the password clear icon only while the password field has focus and holds non-blank text;
 * losing focus hides it.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class PasswordFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d("LoginActivity", " mUserPassword -->> hasFocus : " + hasFocus);
		// Only logs whether the window uses adjust-pan for the soft keyboard; nothing depends on
		// it.
		Log.d("LoginActivity", " mUserPassword -->> softInputMode : "
				+ (activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));

		if (hasFocus) {
			if (activity.passwordInput != null) {
				if (TextUtils.isEmpty(activity.passwordInput.getText()
						.toString().trim())) {
					// INVISIBLE rather than GONE keeps the icon's space in the layout, so the
					// field does not shift.
					activity.passwordDeleteIcon.setVisibility(View.INVISIBLE);
				} else {
					activity.passwordDeleteIcon.setVisibility(View.VISIBLE);
				}
			}
		} else {
			activity.passwordDeleteIcon.setVisibility(View.INVISIBLE);
		}
	}
	
}
