/*
 * Row button handler for FruitAdapter. lm_sale and hy_sale goods open GoodsDetailActivity with the
 * item id and an empty item_id_string. All other goods, including those with a null activityType,
 * record saleId and load their brands for the popup.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.GoodsDetailActivity;
import com.teltenex.app.model.Goods;

class FruitItemClickListener implements View.OnClickListener {

    final FruitAdapter adapter;
    private final Goods item;

    FruitItemClickListener(FruitAdapter adapter1, Goods i) {
        adapter = adapter1;
        item = i; }

    public void onClick(View v) {
        if(item.activityType != null && (item.activityType.equals("lm_sale") || item.activityType
                .equals("hy_sale"))){
            Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
            intent.putExtra("item_id", item.id);
            intent.putExtra("item_id_string", "");
            adapter.context.startActivity(intent);
        } else {
            adapter.saleId = item.id;
            adapter.requestItemUpdate(item.id, item.name);
        }
    }
}
