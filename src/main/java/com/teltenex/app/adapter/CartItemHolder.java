/*
 * Caches the views of one cart row so that a recycled row skips the findViewById lookups in
 * CartGoodsAdapter.getDataView; the holder is stored as the row's tag.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CartItemHolder {
	final CartGoodsAdapter adapter;
	RelativeLayout titleLayout;
	ImageView cooperIcon;
	TextView cooperNameView;
	ImageView iconView;
	TextView nameView;
	TextView quantityView;
	ImageView minusButton;
	ImageView plusButton;
	TextView priceView;
	TextView standardView;
	ImageView deleteButton;
	LinearLayout buyLayout;
	LinearLayout selectLayout;
	ImageView selectIcon;

	CartItemHolder(CartGoodsAdapter adapter) {
		this.adapter = adapter;
	}
}
