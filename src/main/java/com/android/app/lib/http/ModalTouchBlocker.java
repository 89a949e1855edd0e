/*
 * Touch listener that swallows touches on the modal until the holder's stopper reports stopped.
 */
package com.android.app.lib.http;

import android.view.MotionEvent;
import android.view.View;

class ModalTouchBlocker
    implements android.view.View.OnTouchListener
{

    ModalTouchBlocker(LoadingHolder loadingholder)
    {
        parent = loadingholder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Returning true consumes the touch, so the views below get touches only after isStop is
        // true.
        return !parent.stopper.isStop();
    }

    final LoadingHolder parent;
}
