/*
 * Row view cache for FoodsCooperAdapter2: it holds each row's image and text views so a recycled
 * row does not look them up again.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CooperViewHolder {
    ImageView posterImage;
    TextView noWorkNotice;
    ImageView iconView;
    TextView countText;
    TextView nameText;
    TextView normalPriceText;
    ImageView signImage;
    TextView addToCartButton;
    TextView schoolPriceText;
    TextView schoolPriceTagText;

    final FoodsCooperAdapter2 adapter;

    CooperViewHolder(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }

}
