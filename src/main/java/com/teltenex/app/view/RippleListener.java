/*
 * Callback fired with the RippleView that received a ripple touch.
 */
package com.teltenex.app.view;

public abstract interface RippleListener {
    public abstract void onRippleTouch(RippleView view);
}
