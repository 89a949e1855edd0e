/*
 * Toggles the soft keyboard for OrderPayActivty when run by a Timer, on that Timer's thread; flag
 * 2 is InputMethodManager.HIDE_NOT_ALWAYS.
 */
package com.teltenex.app.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ToggleKeyboardTask extends TimerTask
{
    final OrderPayActivty activity;

    ToggleKeyboardTask(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    public void run()
    {
        ((InputMethodManager)activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
