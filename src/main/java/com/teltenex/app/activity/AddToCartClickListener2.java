/*
 * On click, builds the cart-update body from the detail activity's current goods and selected
 * spec, then sends it as an updateShoppingCart request whose reply AddToCartCallback2 handles.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入购物车点击监听器
 * 提交购物车更新请求，将商品加入购物车
 */
class AddToCartClickListener2 implements View.OnClickListener {

    final GoodsDetailActivity activity;

    AddToCartClickListener2(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject json = new JSONObject();
        try {
            // 拼装商品 ID、规格 ID 和选择数量
            json.put("sale_id", activity.goodsDetail.id);
            json.put("sale_standard_id", activity.selectedSpec.brandId);
            json.put("select_num", activity.goodsDetail.rank);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new AddToCartCallback2(this).request("updateShoppingCart", json);
    }

}
