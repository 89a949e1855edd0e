/*
 * Handles the add-to-cart tap on a goods row. An item with no activity type, or a type other than
 * "lm_sale" and "hy_sale", goes straight to addToCart after its id is stored as saleId for the
 * later cart update. Sale items open GoodsDetailActivity instead, with the item id and an empty
 * item_id_string.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.GoodsDetailActivity;
import com.teltenex.app.model.Goods;

class GoodsItemClickListener implements View.OnClickListener {
        GoodsItemClickListener(GoodsCartAdapter outerAdapter, Goods goodsItem) {
            this.outerAdapter = outerAdapter;
            this.goodsItem = goodsItem;
        }

        final GoodsCartAdapter outerAdapter;
        private final Goods goodsItem;

        @Override
        public void onClick(View view) {
            if (goodsItem.activityType == null
                    || (!goodsItem.activityType.equals("lm_sale") && !goodsItem.activityType.equals("hy_sale"))) {
                outerAdapter.saleId = goodsItem.id;
                outerAdapter.addToCart(goodsItem.id, goodsItem.name);
                return;
            }
            Intent intent = new Intent(outerAdapter.context, GoodsDetailActivity.class);
            intent.putExtra("item_id", goodsItem.id);
            intent.putExtra("item_id_string", "");
            outerAdapter.context.startActivity(intent);
        }
    }
