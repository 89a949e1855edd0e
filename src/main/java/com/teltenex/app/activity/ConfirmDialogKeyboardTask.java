/*
 * Toggles the soft keyboard from the Timer thread once PasswordConfirmFirstClickListener schedules
 * it, 200 ms after the second password dialog is shown; flag 2 is
 * InputMethodManager.HIDE_NOT_ALWAYS.
 */
package com.teltenex.app.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ConfirmDialogKeyboardTask extends TimerTask
{
    final PasswordConfirmFirstClickListener owner;

    ConfirmDialogKeyboardTask(PasswordConfirmFirstClickListener passwordconfirmfirstclicklistener)
    {
        owner = passwordconfirmfirstclicklistener;
    }

    public void run()
    {
        ((InputMethodManager)owner.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
