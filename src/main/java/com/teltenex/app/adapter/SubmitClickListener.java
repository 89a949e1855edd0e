/*
 * Sends the final cart update from the popup. The goods' saleId, the chosen spec's brandId and the
 * quantity go out as "updateShoppingCart", and SubmitCallback handles the reply.
 */
package com.teltenex.app.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {
    SubmitClickListener(GoodsCartAdapter goodsAdapter) {
        this.outerAdapter = goodsAdapter;
    }

    final GoodsCartAdapter outerAdapter;

    /**
     * 添加到购物车按钮中的点击事件
     */
    @Override
    public void onClick(View view) {
        JSONObject params = new JSONObject();
        try {
            params.put("sale_id", outerAdapter.saleId);
            // Needs selectedSpec to be set, which showSpecPopup always does when the spec list is
            // not empty.
            params.put("sale_standard_id", outerAdapter.selectedSpec.brandId);
            params.put("select_num", outerAdapter.quantity);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the fields already
            // added.
            e.printStackTrace();
        }
        new SubmitCallback(this).request("updateShoppingCart", params);
    }
}
