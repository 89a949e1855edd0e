/*
 * Puts the drop-down arrow drawable back on QuickRegisterActivity's right icon view whenever the
 * popup window is dismissed.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class DropDownDismissListener implements PopupWindow.OnDismissListener {

	DropDownDismissListener(QuickRegisterActivity o) {
		outer = o;
	}

	@Override
	public void onDismiss() {
		outer.rightIconView.setBackgroundDrawable(outer.getResources().getDrawable(R.drawable.yxt_drop_icon));
	}

	final QuickRegisterActivity outer;
}
