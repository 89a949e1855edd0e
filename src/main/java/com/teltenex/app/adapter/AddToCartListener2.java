/*
 * Submit handler for the spec popup: it packs the adapter's current sale, chosen brand and
 * quantity into a JSON body and sends updateShoppingCart, whose reply AddToCartCallback2 handles.
 */
package com.teltenex.app.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartListener2 implements View.OnClickListener{

    final FoodsCooperAdapter2 adapter;

    AddToCartListener2(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }

    public void onClick(View v) {
        JSONObject data = new JSONObject();
        try {
            data.put("sale_id", adapter.itemCount);
            // Requires selectedItem to hold a chosen brand by the time submit is tapped.
            data.put("sale_standard_id", adapter.selectedItem.brandId);
            data.put("select_num", adapter.quantity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new AddToCartCallback2(this).request("updateShoppingCart",data);
     }
}
