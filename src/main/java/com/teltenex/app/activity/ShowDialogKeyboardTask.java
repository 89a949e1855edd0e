/*
 * Toggles the soft keyboard from the Timer thread 200 ms after ShowPasswordDialogClickListener
 * shows the first new-password dialog; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
 */
package com.teltenex.app.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowDialogKeyboardTask extends TimerTask
{
    final ShowPasswordDialogClickListener owner;

    ShowDialogKeyboardTask(ShowPasswordDialogClickListener showpassworddialogclicklistener)
    {
        owner = showpassworddialogclicklistener;
    }

    public void run()
    {
        ((InputMethodManager)owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
