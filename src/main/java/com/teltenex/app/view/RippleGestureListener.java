/*
 * Gesture callbacks for RippleView. A long press starts the ripple at the touch point and flags
 * the view as long-pressed, while single-tap events are only reported as handled.
 */
package com.teltenex.app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RippleView view;

    RippleGestureListener(RippleView view) {
        this.view = view;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        this.view.animateRipple(event);
        this.view.setLongPressed(true);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Returning true tells the GestureDetector the tap was consumed; no ripple is started
        // here.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
