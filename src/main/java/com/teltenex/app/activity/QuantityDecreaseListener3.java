/*
 * Lowers goods.rank, the quantity shown in the popup, by one per tap. A value of 1 or less is left
 * unchanged, and the text is refreshed either way.
 */
package com.teltenex.app.activity;

import android.view.View;

class QuantityDecreaseListener3 implements View.OnClickListener {
	final HomeGoodsDetailActivity activity;
	QuantityDecreaseListener3(HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}
  @Override
  public void onClick(View v) {
    if (activity.goods.rank > 1) {
      activity.goods.rank --;
    }
    activity.popNumText.setText(String.valueOf(activity.goods.rank));
  }
  
}
