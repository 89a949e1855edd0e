/*
 * Asks the server to lower one cart line's count by one when its minus button is tapped, passing
 * the reply to DecreaseResponseHandler.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;
import org.json.JSONObject;

class DecreaseClickListener implements View.OnClickListener {
    final CartGoodsAdapter2 adapter;
    private final CartSaleItem item;

    DecreaseClickListener(CartGoodsAdapter2 cartGoodsAdapter2, CartSaleItem saleItem) {
        this.adapter = cartGoodsAdapter2;
        item = saleItem;
    }

    @Override
    public void onClick(View arg0) {
        // Counts of 1 or less send nothing, so the minus button can't take a line to zero;
        // item.selectNum itself is never changed here.
        if (item.selectNum > 1) {
            JSONObject req = new JSONObject();
            try {
                req.put("sale_id", item.saleId);
                req.put("sale_standard_id", item.saleStandardId);
                req.put("select_num", -1);
            } catch (JSONException e11) {
                e11.printStackTrace();
            }
            (new DecreaseResponseHandler(this)).request("updateShoppingCart", req);
        }
    }
}
