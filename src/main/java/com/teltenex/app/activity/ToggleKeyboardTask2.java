/*
 * Timer task that toggles the soft keyboard of the retry listener owner's activity.
 * toggleSoftInput shows the keyboard when hidden and hides it when shown, so the result depends on
 * its current state.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ToggleKeyboardTask2 extends TimerTask {

	ToggleKeyboardTask2(PasswordRetryClickListener o) {
		outer = o;
	}

	@Override
	public void run() {
		InputMethodManager inputMgr = (InputMethodManager) outer.owner.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	final PasswordRetryClickListener outer;
}
