/*
 * Add-to-cart click handler that reads the goods id, the selected SKU's brandId and the quantity
 * from the activity. It sends them as "updateShoppingCart" through a CartAddCallback2 that keeps
 * this listener for reaching the activity.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class CartAddClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View view) {

        JSONObject paramsJson = new JSONObject();
        // On a JSONException the trace is printed and the request still goes out, possibly with
        // fewer keys.
        try {
            paramsJson.put("sale_id", activity.goodsDetail.id);
            paramsJson.put("sale_standard_id",
                    activity.selectedSku.brandId);
            // rank is the quantity kept by the count listeners, at least 1 after any decrease.
            paramsJson.put("select_num", activity.goodsDetail.rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CartAddCallback2 cartAddCallback = new CartAddCallback2(
                this);
        cartAddCallback.request("updateShoppingCart", paramsJson);
    }

    CartAddClickListener2(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    final FoodsMAllCooperDetailActivity activity;
}
