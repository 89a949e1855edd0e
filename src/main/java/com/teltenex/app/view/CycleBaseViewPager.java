/*
 * A ViewPager whose swipe interception can be switched off with setSwipeEnabled. While it is off,
 * onInterceptTouchEvent returns false, so touches go to the children first, and onTouchEvent is
 * left as ViewPager defines it.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CycleBaseViewPager extends ViewPager {
	private boolean swipeEnabled = true;

	public CycleBaseViewPager(Context context) {
		super(context);
	}

	public CycleBaseViewPager(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public void setSwipeEnabled(boolean enable) {
		this.swipeEnabled = enable;
	}

	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

}
