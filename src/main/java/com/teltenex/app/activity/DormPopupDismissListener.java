/*
 * Restores the drop icon on the activity's rightIcon each time the dorm popup window is dismissed.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class DormPopupDismissListener implements PopupWindow.OnDismissListener {
	final UserBaseInfoActivity activity;

	DormPopupDismissListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.rightIcon.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.yxt_drop_icon));
	}
}
