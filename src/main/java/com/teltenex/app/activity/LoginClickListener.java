/*
 * Opens LoginActivity for a result with request code 1, passing 1 as the "com.yxt:loginResendFlag"
 * extra; the result returns to ShoppingCartActivity under that code.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final ShoppingCartActivity activity;

	LoginClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, LoginActivity.class);
		intent.putExtra("com.yxt:loginResendFlag", 1);
		this.activity.startActivityForResult(intent, 1);
	}
}
