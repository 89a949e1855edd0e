/*
 * Click listener that only dismisses the activity's confirmDialog and changes nothing else.
 */
package com.teltenex.app.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final OrderFormPayActivity activity;

	DialogDismissClickListener(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.confirmDialog.dismiss();
	}
}
