/*
 * Touch listener that only logs the touch; returning false leaves the event to the view's normal
 * handling, so focus and typing still work.
 */
package com.teltenex.app.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class UserNameTouchListener2 implements View.OnTouchListener {
	final LoginActivity activity;
	UserNameTouchListener2(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("LoginActivity", " mUserNameTxt -->> onTouch ");
		event.getAction();
		return false;
	}
	
}
