/*
 * Countdown TextView that, once posted as a Runnable, decrements its days, hours, minutes and
 * seconds each run and shows them as hours : minutes : seconds, reposting itself every 1000 ms.
 * Once days drop below zero it shows zeros; while soldOut is set it shows a fixed end text and
 * does not repost. tick notifies the adapter when the count passes zero.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teltenex.app.adapter.FruitAdapter;

public class TimeTextView extends TextView implements Runnable{
	
	private long days, hours, minutes, seconds;  
	private boolean ended = false;
	private FruitAdapter adapter;

	public TimeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public TimeTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeTextView(final Context context) {
		super(context);
	}


	/**
	 * Counts the countdown down one second, borrowing from higher units; hours roll back to 23.
	 */
	private void tick() {  
		// 秒减1，不足时向上一级借位
		seconds --;  
		if(seconds < 0) {  
			minutes --;  
			seconds = 59;  
			if(minutes < 0) {  
				minutes = 59;  
				hours --;  
				if(hours < 0) {  
					hours = 23;
					days --;
					// Fires only once the days also go negative, and only when an adapter is set.
					if(days < 0 && adapter != null) {  
						adapter.notifyDataSetChanged();
					}
				}  
			}  
		}  
	}  

	private Boolean soldOut = false;

	@Override
	public void run() {  
		this.ended = true;
		if(soldOut){
			this.setText("抢 购 结 束");  
		}else {
			tick();  
			String show = "";  
			if(days < 0) {  
				show = "00 : 00 : 00";  
			} else {

				if(hours < 10) {  
					// Single-digit hours get a leading zero and larger ones a leading space, so 5
					// shows "05" and 12 shows " 12".
					show += "" + "0" + hours;  
				}else{  
					show += "" + " " + hours;  
				}  
				if(minutes < 10) {  
					show += " : 0" + minutes;  
				}else {
					show += " : " + minutes;  
				}
				
				if(seconds < 10) {  
					show += " : 0" + seconds;  
				}else{  
					show += " : " + seconds;  
				}   
			}  
			this.setText(show);  
			// Reposting happens only outside soldOut, so setting it ends the loop at the next run.
			postDelayed(this, 1000);  
		}  
	}

}
