/*
 * On click, sends the same updateShoppingCart body as add-to-cart (goods id, the selected spec's
 * brandId, and goodsDetail.rank as select_num) but routes the reply to BuyNowCallback2.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即购买点击监听器
 * 提交购物车更新请求，成功后跳转到购物车
 */
class BuyNowClickListener2 implements View.OnClickListener {

    final GoodsDetailActivity activity;

    BuyNowClickListener2(GoodsDetailActivity activity) {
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

        new BuyNowCallback2(this).request("updateShoppingCart", json);
    }

}
