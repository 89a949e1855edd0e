/*
 * Animator update step for RiseNumberTextView. It shows each animated value through the view's
 * decimalFormat, and on the final frame it clears running and notifies the finish listener.
 */
package com.teltenex.app.view;

import android.animation.ValueAnimator;

class RiseNumberFormatUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RiseNumberTextView view;

    RiseNumberFormatUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Going through toString and parseFloat accepts the animated value whether it is boxed as
        // a Float or an Integer.
        this.view.setText(this.view.decimalFormat.format(Float.parseFloat(valueAnimator.getAnimatedValue().toString())));
        if (valueAnimator.getAnimatedFraction() >= 1.0F) {
            this.view.running = 0;
            if (this.view.listener != null) {
                this.view.listener.onFinished();
            }
        }
    }
}
