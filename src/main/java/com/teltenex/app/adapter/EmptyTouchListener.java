/*
 * Touch listener for the empty placeholder row that returns true, consuming every touch event so
 * it goes no further.
 */
package com.teltenex.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {
    final BaseListAdapter adapter;

    EmptyTouchListener(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
