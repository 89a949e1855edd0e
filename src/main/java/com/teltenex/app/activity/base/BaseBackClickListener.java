/*
 * Default action for the title bar back button: a listener set through setBackClickListener takes
 * over entirely. Otherwise the activity finishes, first starting MainActivity when its intent has
 * a non-empty JpushKey extra.
 */
package com.teltenex.app.activity.base;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.MainActivity;

class BaseBackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseBackClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 左上角按钮默认动作
	 */
	@Override
	public void onClick(final View v) {
		if (activity.backClickListener != null) {
			activity.backClickListener.onClick(v);
		} else {

			if (activity.getIntent().getStringExtra("JpushKey") != null
					&& !activity.getIntent().getStringExtra("JpushKey")
							.equals("")) {
				final Intent mainIntent = new Intent(activity
						.getApplicationContext(), MainActivity.class);
				activity.startActivity(mainIntent);
			}

			activity.finish();
		}

	}
}
