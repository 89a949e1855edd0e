/*
 * Login callback that OrderSubmitHandler hands to autoLogin; it keeps that handler and takes no
 * action on either login outcome.
 */
package com.teltenex.app.activity;

import com.android.app.lib.login.LoginCallback;

class EmptyResultCallback implements LoginCallback {

	final OrderSubmitHandler handler;

	EmptyResultCallback(OrderSubmitHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoginFailed(int code, String message) {
	}

	@Override
	public void onLoginSuccess(String result) {
	}
}
