/*
 * Adds one to goods.rank, with no cap, and rewrites popNumText; this count is what the cart
 * requests send as select_num.
 */
package com.teltenex.app.activity;

import android.view.View;

/**
 * 添加订购数量
 * 
 */
class IncreaseQtySecondClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	IncreaseQtySecondClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.goods.rank = activity.goods.rank + 1;
		activity.popNumText.setText(String.valueOf(activity.goods.rank));
	}
}
