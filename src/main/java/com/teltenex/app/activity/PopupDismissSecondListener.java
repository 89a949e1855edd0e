/*
 * Dismiss callback that calls setWindowAlpha(1.0f) on the detail activity, bringing the window
 * back to full opacity.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

/**
 * popup关闭
 * 
 */
class PopupDismissSecondListener implements PopupWindow.OnDismissListener {

	final HomeGoodsDetailActivity activity;

	PopupDismissSecondListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0f);
	}
}
