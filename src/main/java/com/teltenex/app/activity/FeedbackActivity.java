/*
 * Feedback form screen. Once the layout and title are set, the submit button is wired to a
 * FeedbackClickListener, which is given the content text view.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class FeedbackActivity extends BaseActivity{
	
	
	/**
	 * Looks up views, so it must run after setContentView.
	 */
	public void needsActivityRegistration(){
		TextView editText=(TextView) findViewById(R.id.feed_back_content);
		
		View submitBtn=findViewById(R.id.submit_btn);
		
		
		submitBtn.setOnClickListener(new FeedbackClickListener(this,editText));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_feedback_activity);
		initTitle("意见反馈");
		needsActivityRegistration();
	}
	
	
}
