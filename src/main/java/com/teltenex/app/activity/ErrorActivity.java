/*
 * Closes itself as soon as it is created: onCreate sets the about layout and then calls finish at
 * once.
 */
package com.teltenex.app.activity;

import android.os.Bundle;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

public class ErrorActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_about_activity);
		
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
