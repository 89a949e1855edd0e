/*
 * A TextView that shows a countdown as HH:MM:SS by posting itself as a Runnable once per second.
 * setTimeParts loads days, hours, minutes and seconds, and something outside this class must call
 * run() once to start it. Each run subtracts one second, formats the text and reposts itself. When
 * the count goes below zero, countDown clears running and, for end modes 1 and 2, sends a distinct
 * empty message to the handler given to setHandler. When rushEnded is true, run shows a fixed end
 * text and does not reschedule.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 商品详情限购倒计时
 * 
 * 
 */
public class GoodsDetailTimeText extends TextView implements Runnable {

	private boolean running = false;
	private long seconds;
	private long minutes;
	private long hours;
	private long days;
	private long timeParts[];
	private Boolean rushEnded = false;

	private Handler handler;

	private int endMode;

	public GoodsDetailTimeText(Context context) {
		super(context);
	}

	public GoodsDetailTimeText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public GoodsDetailTimeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Borrows down the units. From 0d 1h 0m 0s, seconds become -1 and then 59, minutes -1 and then
	 * 59, hours 0, giving 0d 0h 59m 59s. Only when days drop below zero does the end handling run.
	 */
	private void countDown() {
		--seconds;
		if (seconds < 0) {
			--minutes;
			seconds = 59;

			if (minutes < 0) {
				minutes = 59;
				--hours;
				if (hours < 0) {
					hours = 23;
					--days;
					if (days < 0) {
						running = false;
						// 倒计时结束时按结束模式通知
						if (endMode == 1) {
							handler.sendEmptyMessage(8738);
						} else if (endMode == 2) {
							handler.sendEmptyMessage(13107);
						}
					}
				}
			}
		}
	}

	public void setEndMode(int endMode) {
		this.endMode = endMode;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setRushEnded(Boolean rushEnded) {
		this.rushEnded = rushEnded;
	}

	/**
	 * Expects at least four values, in the order days, hours, minutes, seconds.
	 */
	public void setTimeParts(long[] timeParts) {
		this.timeParts = timeParts;
		this.days = this.timeParts[0];
		this.hours = this.timeParts[1];
		this.minutes = this.timeParts[2];
		this.seconds = this.timeParts[3];
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void run() {
		running = true;
		String countTime = "";
		if (rushEnded) {
			countTime = "抢 购 结 束";
			setText(countTime);
		} else {
			countDown();
			// Days are never shown: 1d 2h 3m 4s displays as 02:03:04.
			if (days < 0) {
				countTime = "00:00:00";

			} else {
				if (hours < 10) {
					countTime += "0" + hours;
				} else {
					countTime += hours;
				}
				if (minutes < 10) {
					countTime += ":0" + minutes;
				} else {
					countTime += ":" + minutes;
				}
				if (seconds < 10) {
					countTime += ":0" + seconds;
				} else {
					countTime += ":" + seconds;
				}

			}
			setText(countTime);
			// Reschedules on the view's own queue. Every tick queues the next one, and nothing
			// here removes it.
			postDelayed(this, 1000);
		}

	}

}
