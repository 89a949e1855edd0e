/*
 * Decides whether a touch on the preview pager is a still tap, which closes the popup, or a moving
 * touch, which does not.
 */
package com.teltenex.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener2 implements View.OnTouchListener {
    final ImagePreviewListener parent;

    PreviewTouchListener2(ImagePreviewListener imagePreviewListener) {
        this.parent = imagePreviewListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
        case 1:
            // a tap without movement closes the preview
            if(parent.adapter.previewing){
                parent.adapter.previewPopup.dismiss();
                parent.adapter.previewing = false;
            }
            parent.adapter.previewing = false;
            break;
        // Action 0 records the start point and marks the touch as still until action 2 sees an
        // offset.
        case 0:
            parent.adapter.touchDownX = event.getX();
            parent.adapter.touchDownY = event.getY();
            parent.adapter.previewing = true;
            break;
        case 2:
            // Any offset clears previewing: starting at (100, 50) and moving to (103, 50) gives
            // moveX 3, so the later action 1 keeps the popup open.
            float moveX = event.getX() - parent.adapter.touchDownX;
            float moveY = event.getY() - parent.adapter.touchDownY;
            if(0.0F != moveX || 0.0F != moveY)
                parent.adapter.previewing = false;
            else
                parent.adapter.previewing = true;
        default:
            break;
        }

        // Returns previewing, so the event is reported handled only while the touch is still;
        // after action 1 it is false.
        return parent.adapter.previewing;
    }
}
