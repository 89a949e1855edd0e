/*
 * When the popup it is attached to closes, resets SfOrderDetailActivity's addressIcon background
 * to the yxt_drop_icon drawable from the activity's resources.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class DropdownDismissListener implements PopupWindow.OnDismissListener {

	final SfOrderDetailActivity activity;

	DropdownDismissListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		this.activity.addressIcon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
	}
}
