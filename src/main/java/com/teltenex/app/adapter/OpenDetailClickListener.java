/*
 * Routes a tap on a goods item either to the detail screen or to adding it to the cart, decided by
 * the item's activity type.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.FoodsMAllCooperDetailActivity;
import com.teltenex.app.model.Goods;

class OpenDetailClickListener implements View.OnClickListener {
    final FoodsCooperAdapter2 adapter;
    private final Goods item;

    OpenDetailClickListener(FoodsCooperAdapter2 foodsCooperAdapter2, Goods goods) {
        this.adapter = foodsCooperAdapter2;
        item = goods;
    }

    @Override
    public void onClick(View arg0) {
    	// A null activityType, or any value other than "lm_sale" and "hy_sale", takes the
    	// add-to-cart branch, which first stores item.id on the adapter.
    	if(item.activityType != null && (item.activityType.equals("lm_sale") || item.activityType.equals("hy_sale"))){
    		Intent intent = new Intent(adapter.context, FoodsMAllCooperDetailActivity.class);
    		intent.putExtra("item_id",
                    item.id);
    		intent.putExtra("item_id_string",
                    "");
    		adapter.context.startActivity(intent);
    	}else{
    		adapter.itemCount = item.id;
            adapter.addToCart(item.id, item.name);
    	}
    }
}
