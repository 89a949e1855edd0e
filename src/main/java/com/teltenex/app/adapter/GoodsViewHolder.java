/*
 * Caches the views of one goods row so getGoodsView looks them up once per inflated view and
 * reuses them through the view tag.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * view holder
 */
class GoodsViewHolder {
    GoodsViewHolder(GoodsCartAdapter goodsAdapter) {
        this.adapter = goodsAdapter;
    }

    final GoodsCartAdapter adapter;
    ImageView goodsImage;
    TextView nameText;
    TextView normalPriceText;
    TextView schoolPriceText;
    TextView addToCartText;
    ImageView posterImage;
    TextView sloganText;
    TextView numText;
    ImageView priceSignIcon;
    TextView schoolPriceTagText;
}
