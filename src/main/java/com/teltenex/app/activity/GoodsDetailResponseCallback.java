/*
 * Turns a goods-detail reply into a Goods object for GoodsDetailActivity. A non-empty errorCode
 * shows a toast and stops, and a code other than "0" stops with no message. Otherwise the brand
 * list is read and each entry is added to the goods. goodsDetail and selectedSpec are both written
 * on the reply's thread before bindGoodsData is posted, so the binding on the main thread sees
 * both values.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the getSaleDetail reply into goodsDetail, picks the default spec and binds the page on
 * the main thread.
 */
class GoodsDetailResponseCallback extends BaseJsonRequest {
    final GoodsDetailActivity activity;

    GoodsDetailResponseCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        // errorCode is tested before code, so a reply carrying both only gets the toast. An empty
        // errorMsg falls back to the fixed message.
        if (!TextUtils.isEmpty(json.optString("errorCode"))) {
            activity.showToastOnMain(TextUtils.isEmpty(json.optString("errorMsg"))
                    ? "错误信息获取失败" : json.optString("errorMsg"));
            return;
        }
        if (!"0".equals(json.optString("code"))) {
            return;
        }
        activity.log("json = " + json.toString());
        Goods goods = new Goods(json);
        goods.remark = json.optString("tips");
        goods.tag = json.optString("currentTime");
        // The value kept in stockNum is the brand id that the loop below compares each brand
        // against to find the default spec.
        goods.stockNum = json.optInt("brandIdIsSelected");
        JSONArray brandItems = json.optJSONArray("brandItems");
        // The null check sits in the loop condition, so a reply without brandItems still binds the
        // page. In that case no brand is added and selectedSpec keeps its earlier value.
        for (int i = 0; brandItems != null && i < brandItems.length(); i++) {
            JSONObject item = brandItems.optJSONObject(i);
            if (item != null) {
                Brand brand = new Brand(item);
                // 默认选中的规格
                if (brand.brandId == goods.stockNum) {
                    // Each match overwrites, so if several brands carry the same id the last one
                    // stays selected. Every brand, matched or not, is still added to relatedGoods.
                    goods.spec = brand;
                    activity.selectedSpec = brand;
                }
                goods.relatedGoods.add(brand);
            }
        }
        activity.goodsDetail = goods;
        GoodsDetailActivity.postToMainThread(new Runnable() {
            @Override
            public void run() {
                activity.bindGoodsData();
            }
        });
    }
}
