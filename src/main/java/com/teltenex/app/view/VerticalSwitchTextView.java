/*
 * Draws two strings itself instead of using TextView's text. onDraw lifts currentText by progress
 * times the view height and brings nextText in from below. A 500 ms ValueAnimator from 0 to 1
 * feeds progress through VerticalSwitchUpdateListener. setItems and window attachment start it
 * after switchDelay, but only when there are at least two items. Detaching removes all listeners
 * and cancels the animator.
 */
package com.teltenex.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 竖直滚动切换的文字：每隔 switchDelay 毫秒把当前一条上移、换成下一条；点击时把当前条的序号交给 callback。
 */
public class VerticalSwitchTextView extends TextView implements View.OnClickListener {
	/**
	 * This is a raw list; each element read is cast to String.
	 */
	List texts;
	int textCount;
	int currentIndex;
	String currentText = "";
	String nextText = "";
	float progress;
	long switchDelay = 3000L;
	PageSelectListener callback;
	ValueAnimator animator;

	public VerticalSwitchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500L);
		animator.addUpdateListener(new VerticalSwitchUpdateListener(this));
		animator.addListener(new VerticalSwitchAnimatorListener(this));
		setOnClickListener(this);
	}

	public void setCallback(PageSelectListener callback) {
		this.callback = callback;
	}

	public void setItems(List items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		texts = items;
		textCount = items.size();
		// This keeps the index in range when the new list is shorter; for example, index 4 with 3
		// items becomes 1.
		currentIndex = currentIndex % textCount;
		currentText = (String) texts.get(currentIndex);
		nextText = (String) texts.get((currentIndex + 1) % textCount);
		// A single item never animates; the isStarted check keeps a pending or running switch from
		// restarting.
		if (textCount > 1 && !animator.isStarted()) {
			animator.setStartDelay(switchDelay);
			animator.start();
		}
		invalidate();
	}

	@Override
	public void onClick(View v) {
		// textCount > 0 keeps clicks made before any items arrive from reaching the callback.
		if (callback != null && textCount > 0) {
			callback.onPageSelected(currentIndex);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching sets the listener list to null via removeAllListeners, so attaching again adds
		// the end listener back.
		if (animator.getListeners() == null) {
			animator.addListener(new VerticalSwitchAnimatorListener(this));
		}
		if (textCount > 1 && !animator.isStarted()) {
			animator.setStartDelay(switchDelay);
			animator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		animator.removeAllListeners();
		animator.cancel();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		float height = getHeight();
		// ascent is negative, so (height - descent - ascent) / 2 centres the text line vertically.
		float baseline = (height - paint.descent() - paint.ascent()) / 2;
		// A progress of 1 is treated as 0, so at the end of a run only currentText is drawn, at
		// rest.
		float p = progress < 1f ? progress : 0f;
		canvas.drawText(currentText, getPaddingLeft(), baseline - height * p, paint);
		if (p > 0f) {
			canvas.drawText(nextText, getPaddingLeft(), baseline + height * (1 - p), paint);
		}
	}
}
