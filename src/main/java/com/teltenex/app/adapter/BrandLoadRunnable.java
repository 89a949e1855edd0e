/*
 * Runs after BrandLoadCallback has filled the adapter. A flag of "0" shows the added-to-cart toast
 * and broadcasts the cart count; any other flag rebuilds goodsList as Brand objects and opens the
 * selection popup.
 */
package com.teltenex.app.adapter;

import android.content.Intent;

import com.teltenex.app.activity.FoodsMallCooperActivity;
import com.teltenex.app.model.Brand;

import org.json.JSONObject;

class BrandLoadRunnable implements Runnable{
    final BrandLoadCallback callback;

    BrandLoadRunnable(BrandLoadCallback callback1) { callback = callback1; }

    public void run() {
        if (callback.adapter.optionsTitle != null && "0".equals(callback.adapter.optionsTitle)) {
            ((FoodsMallCooperActivity) callback.adapter.context).showToastOnMain("已加入购物车");
            Intent intent = new Intent("com.teltenex.app.adapter.FoodsCooperItemAdapter");
            intent.putExtra("shoppingCartNum", callback.adapter.selectedIndex);
            callback.adapter.context.sendBroadcast(intent);
        } else {
            // Cleared first so a second load does not append to the brands of an earlier sale.
            callback.adapter.goodsList.clear();
            if (callback.adapter.optionsArray != null && callback.adapter.optionsArray.length() > 0) {
                for (int i = 0; i < callback.adapter.optionsArray.length(); i++) {
                    JSONObject item = callback.adapter.optionsArray.optJSONObject(i);
                    Brand goods = new Brand(item);
                    // Marks the brand whose id matches brandIdIsSelected; if several match the
                    // last one wins, and with no match selectedItem keeps its previous value.
                    if (goods.brandId == callback.adapter.selectedId) {
                        callback.adapter.selectedItem = goods;
                    }
                    callback.adapter.goodsList.add(goods);
                }
            }
            // With an empty list the popup still opens; what it does with no brands depends on
            // showGoodsPopup.
            callback.adapter.showGoodsPopup(callback.adapter.goodsList);
        }
    }
}
