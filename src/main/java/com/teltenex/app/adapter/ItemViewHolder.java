/*
 * Holds the image and text views of one row for FoodsCooperAdapter, together with a reference to
 * that adapter.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ItemViewHolder(FoodsCooperAdapter foodsCooperAdapter) {
        this.outerHolder = foodsCooperAdapter;
    }

    final FoodsCooperAdapter outerHolder;

    ImageView goodsImage;
    TextView nameText;
    TextView normalPriceText;
    TextView schoolPriceText;
    ImageView priceImage;
    TextView sloganText;
    ImageView priceSignIcon;
}
