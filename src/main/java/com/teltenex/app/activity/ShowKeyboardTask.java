/*
 * Run by ChangePasswordClickListener's Timer 200 ms after the new-password dialog shows; it
 * toggles the soft keyboard from the Timer thread.
 */
package com.teltenex.app.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final ChangePasswordClickListener owner;

    ShowKeyboardTask(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
