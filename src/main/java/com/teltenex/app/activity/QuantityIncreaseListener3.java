/*
 * Raises goods.rank, the quantity shown in the popup, by one per tap with no upper limit, then
 * shows the new number.
 */
package com.teltenex.app.activity;

import android.view.View;

class QuantityIncreaseListener3 implements View.OnClickListener {
	final HomeGoodsDetailActivity activity;
	QuantityIncreaseListener3(HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}
  @Override
  public void onClick(View v) {
    activity.goods.rank ++;
    activity.popNumText.setText(String.valueOf(activity.goods.rank));
  }
  
}
