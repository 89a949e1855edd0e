/*
 * Runs after GoodsTypeCallback fills goodsTypeList, and decides which category starts selected and
 * how goods begin loading. If the screen was opened with toWhere naming FruitActivity and a
 * click_to_param, the category comes from that param's goodsType and goods load by params.
 * Otherwise the first category is selected, becomes goodsType and reloadGoods runs.
 */
package com.teltenex.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsTypeUpdater implements Runnable {
    final GoodsTypeCallback owner;

    GoodsTypeUpdater(GoodsTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both extras must be present; if either is missing, the default first-category path runs.
        if (owner.activity.getIntent().getStringExtra("toWhere") != null && owner.activity.getIntent().getStringExtra("click_to_param") != null) {
            if (owner.activity.getIntent().getStringExtra("toWhere").equals("com.teltenex.app.activity.FruitActivity")) {

                String click_param = owner.activity.getIntent().getStringExtra("click_to_param");
                // Items are set and loading starts before the param is parsed. So a param that is
                // not valid JSON still triggers the load but leaves goodsType and the tab
                // selection unset.
                owner.activity.sortAdapter.setItems(owner.activity.goodsTypeList);
                // This branch loads through loadGoodsByParams, not reloadGoods.
                owner.activity.loadGoodsByParams(click_param);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(click_param);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // Reached only when click_to_param parsed as JSON.
                String goodsType = obj.optString("goodsType");
                owner.activity.goodsType = goodsType;
                // Every item whose id equals goodsType is marked selected. Selection is only set
                // here, never cleared, and if no id matches, no tab is highlighted.
                for (int i = 0; i < owner.activity.sortAdapter.items.size(); i++) {
                    if (goodsType.equals(owner.activity.sortAdapter.items.get(i).id)) {
                        owner.activity.sortAdapter.items.get(i).selected = true;
                        owner.activity.sortAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                // get(0) needs a non-empty list. GoodsTypeCallback guarantees that by posting this
                // task only after it has parsed at least one category.
                owner.activity.goodsTypeList.get(0).selected = true;
                owner.activity.sortAdapter.setItems(owner.activity.goodsTypeList);
                owner.activity.sortAdapter.notifyDataSetChanged();
                owner.activity.goodsType = owner.activity.goodsTypeList.get(0).id;
                owner.activity.reloadGoods();
            }
        } else {
            owner.activity.goodsTypeList.get(0).selected = true;
            owner.activity.sortAdapter.setItems(owner.activity.goodsTypeList);
            owner.activity.sortAdapter.notifyDataSetChanged();
            owner.activity.goodsType = owner.activity.goodsTypeList.get(0).id;
            owner.activity.reloadGoods();
        }
    }
}
