/*
 * Caches the views of one cart row so getGoodsView looks them up once per inflated row and reuses
 * them through the row's tag.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodsViewHolder2 {
	TextView fruitName;
	TextView priceText;
	ImageView minusButton;
	TextView numText;
	ImageView plusButton;
	ImageView selectIcon;
	LinearLayout selectButton;
	ImageView fruitImage;
	TextView standardText;
	LinearLayout buyLayout;
	RelativeLayout titleLayout;
	TextView cooperName;
	ImageView cooperImage;
	ImageView cooperDelete;
	final CartGoodsAdapter2 adapter;
	GoodsViewHolder2(CartGoodsAdapter2 cartGoodsAdapter) {
		adapter = cartGoodsAdapter;
	}
}
