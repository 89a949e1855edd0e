/*
 * Touch handling and drawing share the ripple fields. onTouchEvent feeds every event to a
 * GestureDetector. On ACTION_UP after a tap, or while longPressed is set through setLongPressed,
 * it clears that flag and notifies the listener. A tap also starts the ripple. animateRipple
 * records the point and start time and posts invalidateTask every 20 ms for 400 ms. Each redraw
 * then computes the radius in dispatchDraw from the time elapsed.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that draws a ripple growing from the touch point. A tap, or the release after a long
 * press, tells its listener.
 */
public class RippleView extends RelativeLayout {
	private static final int DURATION = 400;
	private static final int FRAME_MILLIS = 20;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private final Runnable invalidateTask = new RippleInvalidateRunnable(this);
	private RippleListener listener;
	private boolean longPressed;
	private float rippleX, rippleY;
	/**
	 * -1 means no ripple has started yet, so dispatchDraw draws nothing.
	 */
	private long rippleStart = -1;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setColor(0x66FFFFFF);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
	}

	public void setOnCompleteListener(RippleListener listener) {
		this.listener = listener;
	}

	void setLongPressed(boolean longPressed) {
		this.longPressed = longPressed;
	}

	/** 从触摸点开始播放水波纹 */
	public void animateRipple(MotionEvent event) {
		rippleX = event.getX();
		rippleY = event.getY();
		rippleStart = SystemClock.uptimeMillis();
		// t takes the values 0, 20, … 400, giving 21 posted redraws. The last one lands at an
		// elapsed time of about 400, where the circle is no longer drawn, so the ripple clears.
		for (int t = 0; t <= DURATION; t += FRAME_MILLIS) {
			postDelayed(invalidateTask, t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean tapped = gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP && (tapped || longPressed)) {
			// After a long press no ripple is started; only the listener is told.
			if (!longPressed) {
				animateRipple(event);
			}
			longPressed = false;
			if (listener != null) {
				listener.onRippleTouch(this);
			}
		}
		// Every event is consumed so the detector sees the whole gesture, down through up.
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		long elapsed = SystemClock.uptimeMillis() - rippleStart;
		if (rippleStart >= 0 && elapsed < DURATION) {
			// The radius grows linearly to the view's longer side; for example, 200 ms into a 300
			// x 100 view gives 300 * 200 / 400 = 150.
			float radius = Math.max(getWidth(), getHeight()) * elapsed / (float) DURATION;
			canvas.drawCircle(rippleX, rippleY, radius, paint);
		}
	}
}
