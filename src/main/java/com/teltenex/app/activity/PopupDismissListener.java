/*
 * When the popup closes, restores full window opacity by calling setWindowAlpha(1.0f) on the
 * detail activity.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

/**
 * popup关闭
 * 
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

	final HomeGoodsDetailActivity activity;

	PopupDismissListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0f);
	}
}
