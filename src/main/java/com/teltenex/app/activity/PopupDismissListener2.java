/*
 * Restores full window opacity (alpha 1.0) on the goods detail screen when its popup is dismissed.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
	final HomeGoodsDetailActivity activity;
	PopupDismissListener2(HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}
  @Override
  public void onDismiss() {
    activity.setWindowAlpha(1.0F);
  }
  
}
