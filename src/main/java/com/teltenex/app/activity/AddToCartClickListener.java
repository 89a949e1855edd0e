/*
 * On click, builds the cart-update parameters from the activity's goods id, selected SKU and
 * chosen quantity, then sends them as "updateShoppingCart". The reply goes to an
 * AddToCartCallback, which holds this listener to reach the activity.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        JSONObject paramsJson = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // put before the failure.
        try {
            paramsJson.put("sale_id", activity.goodsDetail.id);
            paramsJson.put("sale_standard_id", activity.selectedSku.brandId);
            // goodsDetail.rank carries the quantity set by the plus and minus listeners.
            paramsJson.put("select_num", activity.goodsDetail.rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AddToCartCallback cartAddCallback = new AddToCartCallback(this);
        cartAddCallback.request("updateShoppingCart", paramsJson);
    }

    AddToCartClickListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    final FoodsMAllCooperDetailActivity activity;

}
