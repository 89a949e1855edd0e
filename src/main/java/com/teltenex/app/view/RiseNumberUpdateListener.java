/*
 * Animator update step for RiseNumberTextView that shows each animated value as its plain toString
 * text, with no formatting. On the last frame it resets running to 0 and calls the finish listener
 * if one is set.
 */
package com.teltenex.app.view;

import android.animation.ValueAnimator;

class RiseNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RiseNumberTextView view;

    RiseNumberUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setText(valueAnimator.getAnimatedValue().toString());
        if (valueAnimator.getAnimatedFraction() >= 1.0F) {
            this.view.running = 0;
            if (this.view.listener != null) {
                this.view.listener.onFinished();
            }
        }
    }
}
