/*
 * When each switch animation ends, moves the owner's index on cyclically, reports it through the
 * page callback, loads the current and next texts, and restarts the same animator after
 * switchDelay. Each end starts the next switch, so the texts keep cycling.
 */
package com.teltenex.app.view;

import android.animation.Animator;

class VerticalSwitchAnimatorListener implements Animator.AnimatorListener {
    final VerticalSwitchTextView owner;  

    VerticalSwitchAnimatorListener(final VerticalSwitchTextView owner) {  
        this.owner = owner;
    }

    @Override  
    public void onAnimationStart(final Animator animation) {  
    }

    @Override  
    public void onAnimationEnd(final Animator animation) {  
        // textCount must be nonzero or the modulo throws; with 3 texts, index 2 wraps to 0 and the
        // next text is index 1.
        this.owner.currentIndex = (this.owner.currentIndex + 1) % this.owner.textCount;
        if (this.owner.callback != null) {
            this.owner.callback.onPageReleased(this.owner.currentIndex);
        }  
        this.owner.currentText = (String) this.owner.texts.get(this.owner.currentIndex);  
        this.owner.nextText = (String) this.owner.texts.get((this.owner.currentIndex + 1) % this.owner.textCount);  
        this.owner.animator.setStartDelay(this.owner.switchDelay);  
        this.owner.animator.start();  
    }  

    @Override  
    public void onAnimationCancel(final Animator animation) {
    }

    @Override  
    public void onAnimationRepeat(final Animator animation) {
    }   
}
