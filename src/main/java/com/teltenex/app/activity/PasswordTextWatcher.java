/*
 * Watches the password field. Every edit posts code 201 to the login activity. After an edit, an
 * error mark is cleared once the trimmed text is exactly one character long.
 */
package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
	final LoginActivity activity;
	PasswordTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		String password = "";
		password = activity.passwordInput.getText().toString().trim();
		if (activity.passwordInput.getError() != null && !TextUtils.isEmpty(password)
				&& 1 == password.length()) {
			activity.passwordInput.setError(null);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every change, before afterTextChanged.
		activity.postToMain(201);
	}
	
}
