/*
 * Buy-now click handler that sends the goods id, the selected SKU's brandId and the quantity as
 * "updateShoppingCart" parameters. BuyNowCallback then decides whether to open the cart.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class BuyNowClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        JSONObject paramsJson = new JSONObject();
        // A JSONException is only printed, and the request below is still sent.
        try {
            paramsJson.put("sale_id", activity.goodsDetail.id);
            // selectedSku is read without a null check, so DetailLoadCallback or a spec tag click
            // must have set it first.
            paramsJson.put("sale_standard_id", activity.selectedSku.brandId);
            paramsJson.put("select_num", activity.goodsDetail.rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BuyNowCallback buyNowCallback = new BuyNowCallback(this);
        buyNowCallback.request("updateShoppingCart", paramsJson);
    }

    BuyNowClickListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    final FoodsMAllCooperDetailActivity activity;

}
