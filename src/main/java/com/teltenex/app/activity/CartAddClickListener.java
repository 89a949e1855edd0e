/*
 * On click, builds the add-to-cart parameters from the activity's goods detail and selected SKU,
 * and sends them as "updateShoppingCart". The CartAddCallback keeps this listener so the reply can
 * reach the same activity.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class CartAddClickListener implements View.OnClickListener {

    final FoodsMAllCooperDetailActivity activity;

    CartAddClickListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("sale_id", activity.goodsDetail.id);
            requestParams.put("sale_standard_id", activity.selectedSku.brandId);
            requestParams.put("select_num", activity.goodsDetail.rank);

        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the keys added so
            // far.
            e.printStackTrace();
        }

        new CartAddCallback(this).request("updateShoppingCart", requestParams);
    }
}
