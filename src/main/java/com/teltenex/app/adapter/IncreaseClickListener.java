/*
 * Asks the server to raise one cart line's count by one on each plus tap and hands the reply to
 * IncreaseResponseHandler.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.CartSaleItem;

import org.json.JSONException;
import org.json.JSONObject;

class IncreaseClickListener implements View.OnClickListener {
    final CartGoodsAdapter2 adapter;
    private final CartSaleItem item;

    IncreaseClickListener(CartGoodsAdapter2 cartGoodsAdapter2, CartSaleItem saleItem) {
        this.adapter = cartGoodsAdapter2;
        item = saleItem;
    }

    @Override
	public void onClick(View arg0) {
        // No upper bound is checked here, and item.selectNum is not changed; any new count comes
        // only from the server.
        JSONObject req = new JSONObject();
        try {
            req.put("sale_id", item.saleId);
            req.put("sale_standard_id", item.saleStandardId);
            req.put("select_num", 1);
        } catch (JSONException e11) {
            e11.printStackTrace();
        }
        (new IncreaseResponseHandler(this)).request("updateShoppingCart", req);
    }
}
