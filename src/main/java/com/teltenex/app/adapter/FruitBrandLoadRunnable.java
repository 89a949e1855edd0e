/*
 * Acts on the stored brand reply. A flag of "0" shows the added-to-cart toast and broadcasts
 * shoppingCartNum under the GoodsAdapter action. Any other flag rebuilds cartItems as Brand
 * objects and opens the popup through showGoodsPopup.
 */
package com.teltenex.app.adapter;

import android.content.Intent;

import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.model.Brand;

import org.json.JSONObject;

class FruitBrandLoadRunnable implements Runnable{
    final FruitBrandLoadCallback callback;

    FruitBrandLoadRunnable(FruitBrandLoadCallback callback1) { callback = callback1; }

    public void run() {
        if (callback.adapter.flag != null && "0".equals(callback.adapter.flag)) {
            ((FruitActivity) callback.adapter.context).showToastOnMain("已加入购物车");
            Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
            intent.putExtra("shoppingCartNum", callback.adapter.shoppingCartNum);
            callback.adapter.context.sendBroadcast(intent);
        } else {
            // Cleared first so brands from an earlier sale do not remain.
            callback.adapter.cartItems.clear();
            if (callback.adapter.brandItems != null && callback.adapter.brandItems.length() > 0) {
                for (int i = 0; i < callback.adapter.brandItems.length(); i++) {
                    JSONObject item = callback.adapter.brandItems.optJSONObject(i);
                    Brand goods = new Brand(item);
                    if (goods.brandId == callback.adapter.selectedBrandId) {
                        callback.adapter.selectedItem = goods;
                    }
                    callback.adapter.cartItems.add(goods);
                }
            }
            // showGoodsPopup also chooses the selected brand itself, falling back to the first
            // brand when none matches.
            callback.adapter.showGoodsPopup(callback.adapter.cartItems);
        }
    }
}
