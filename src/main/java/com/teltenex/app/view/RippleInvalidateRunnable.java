/*
 * Asks a RippleView to redraw by invalidating it, for posting whenever a ripple frame is due.
 */
package com.teltenex.app.view;

class RippleInvalidateRunnable implements Runnable {

    final RippleView view;

    RippleInvalidateRunnable(RippleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.invalidate();
    }
}
