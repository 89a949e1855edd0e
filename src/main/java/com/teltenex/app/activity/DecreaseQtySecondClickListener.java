/*
 * Decrements goods.rank down to a floor of 1 and shows the result in popNumText.
 */
package com.teltenex.app.activity;

import android.view.View;

/**
 * 减少订购数量
 * 
 */
class DecreaseQtySecondClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	DecreaseQtySecondClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Example: 3 -> 2 -> 1 -> 1; the text is rewritten even when nothing changed.
		if (activity.goods.rank > 1) {
			activity.goods.rank = activity.goods.rank - 1;
		}
		activity.popNumText.setText(String.valueOf(activity.goods.rank));
	}
}
