/*
 * Timer task that toggles OrderFormPayActivity's soft keyboard; as a TimerTask, its run executes
 * on the scheduling Timer's background thread, not the main thread.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class OrderFormKeyboardTask extends TimerTask {
	final OrderFormPayActivity activity;

	OrderFormKeyboardTask(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
