/*
 * Timer task that SetPasswordConfirmClickListener schedules 200 ms after showing the re-enter
 * dialog; it toggles the soft keyboard from the Timer's background thread, not the main thread.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ConfirmPasswordKeyboardTask extends TimerTask {
	final SetPasswordConfirmClickListener listener;

	ConfirmPasswordKeyboardTask(SetPasswordConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) listener.listener.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
