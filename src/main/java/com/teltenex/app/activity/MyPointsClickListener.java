/*
 * Opens MypointsActivity for a result with request code 5, so its outcome returns to
 * SfOrderDetailActivity's onActivityResult under that code.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class MyPointsClickListener implements View.OnClickListener {

	final SfOrderDetailActivity activity;

	MyPointsClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, MypointsActivity.class);
		this.activity.startActivityForResult(intent, 5);
	}
}
