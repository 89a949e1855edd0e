/*
 * Copies each animated value into the owner's progress and redraws while it is below 1.0; the
 * final frame at 1.0 updates progress without invalidating.
 */
package com.teltenex.app.view;

import android.animation.ValueAnimator;

class VerticalSwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VerticalSwitchTextView owner;
    
    VerticalSwitchUpdateListener(final VerticalSwitchTextView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        this.owner.progress = (Float) animation.getAnimatedValue();
        if (this.owner.progress < 1.0f) {
            this.owner.invalidate();
        }
    }
}
