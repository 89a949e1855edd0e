/*
 * TimerTask that toggles the soft keyboard for QuickPaySuccessActivity; like ShowKeyboardTask, it
 * runs on a Timer thread, not the main thread.
 */
package com.teltenex.app.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTimerTask extends TimerTask {
    final QuickPaySuccessActivity activity;

    ShowKeyboardTimerTask(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
