/*
 * TextView that animates a number from startValue to endValue over a set duration with a
 * ValueAnimator, each frame being written into the text by RiseNumberUpdateListener or
 * RiseNumberFormatUpdateListener. setNumber switches to integer mode; otherwise the float path
 * runs. start launches the animation only when running is 0, and this class sets running to 1
 * without ever resetting it, so after the first start further calls do nothing.
 */
package com.teltenex.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Description 设置升序文本值
 *
 */
public class RiseNumberTextView extends TextView {

	private float endValue;
	private float startValue;
	DecimalFormat decimalFormat = new DecimalFormat("##0.00");
	int running = 0;
	private long duration = 1500;
	private int mode = 2;
	static final int[] BREAKPOINTS =  {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

	public RiseNumberTextView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this XML constructor forces white text at size 48; the others keep the theme's style.
	 */
	public RiseNumberTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setTextColor(Color.parseColor("#FFFFFF"));//设置字体颜色
		setTextSize(48);//设置字体字号
	}

	public RiseNumberTextView(final Context context) {
		super(context);
	}

	OnFinishListener listener = null;

	private void startFloatAnimation(){
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new RiseNumberFormatUpdateListener(this));
		valueAnimator.start();
	}

	private void startIntAnimation(){
		// startValue is never assigned in this class, so animations begin at 0.
		ValueAnimator valueAnimator = ValueAnimator.ofInt((int)startValue, (int)endValue);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(new RiseNumberUpdateListener(this));
		valueAnimator.start();
	}

	public void setNumber(final int number) {
		this.endValue = number;
		// mode 1 makes start use the integer animator; the default 2 picks the float one.
		mode = 1;
	}

	public void setDuration(final long duration) {
		this.duration = duration;
	}

	public boolean isRunning() {
		if (running == 1) {
			return true;
		}
		return false;
	}

	public void start() {
		if (!isRunning()) {
			running = 1;
			if (mode == 1) {
				startIntAnimation();
			}else {
				startFloatAnimation();
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		decimalFormat = new DecimalFormat("##0.00");
	}
}
