/*
 * Back button for SfOrderDetailActivity. It sets RESULT_OK with an empty intent before finishing,
 * so a caller that started it for a result receives success.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {
    OrderDetailBackListener(SfOrderDetailActivity o) {
        outer = o;
    }

    @Override
    public void onClick(View v) {
    	Intent i = new Intent();
	    outer.setResult(Activity.RESULT_OK, i);
        outer.finish();
	}

	final SfOrderDetailActivity outer;
}
