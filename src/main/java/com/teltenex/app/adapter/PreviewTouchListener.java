/*
 * Touch handler on the preview pager that tells a tap from a drag, using the down coordinates and
 * the previewing flag kept on the adapter.
 */
package com.teltenex.app.adapter;

import android.view.MotionEvent;
import android.view.View;

class PreviewTouchListener implements View.OnTouchListener {
	final ShowImagePreviewListener parent;

	PreviewTouchListener(ShowImagePreviewListener parent) {

		this.parent = parent;
	}

	// A tap without any movement closes the preview window.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			parent.adapter.downX = event.getX();
			parent.adapter.downY = event.getY();
			parent.adapter.previewing = true;
			break;

		case MotionEvent.ACTION_UP:
			if (parent.adapter.previewing) {
				parent.adapter.previewWindow.dismiss();
				parent.adapter.previewing = false;
			}

			parent.adapter.previewing = false;
			break;

		case MotionEvent.ACTION_MOVE: {
			float disX = event.getX() - parent.adapter.downX;
			float disY = event.getY() - parent.adapter.downY;
			// Any MOVE with a nonzero offset clears the flag for the rest of the gesture, so UP
			// leaves the window open and the pager can swipe; for example, a down at (10,10) and a
			// move to (10,12) gives disY 2.
			if (disX == 0 && disY == 0) {
				parent.adapter.previewing = true;
				break;
			}
			parent.adapter.previewing = false;
		}
			break;
		}

		// Returning true consumes the event while a tap is in progress, and false leaves drags to
		// the pager.
		return parent.adapter.previewing;
	}
}
