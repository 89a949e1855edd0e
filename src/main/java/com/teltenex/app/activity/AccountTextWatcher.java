/*
 * Clears the error mark on the login verification-code field once its trimmed text is exactly one
 * character long, so an error left from an earlier attempt goes away as the user starts typing
 * again.
 */
package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AccountTextWatcher implements TextWatcher {
	final LoginActivity activity;
	AccountTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		String verifyImageCode = "";
		verifyImageCode = activity.verifyInput.getText().toString().trim();
		// Only the one-character case clears: typing "a" into an errored field removes the error,
		// while a longer value keeps it.
		if (activity.verifyInput.getError() != null
				&& !TextUtils.isEmpty(verifyImageCode)
				&& 1 == verifyImageCode.length()) {
			activity.verifyInput.setError(null);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
}
