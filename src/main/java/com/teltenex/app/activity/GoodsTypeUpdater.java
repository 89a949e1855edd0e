package com.teltenex.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses the initial goods category, either from the launch Intent's click_to_param or the first
 * entry.
 */
class GoodsTypeUpdater implements Runnable {
    final GoodsTypeCallback owner;

    GoodsTypeUpdater(GoodsTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both extras must be present; otherwise the first category is selected.
        if (owner.activity.getIntent().getStringExtra("toWhere") != null && owner.activity.getIntent().getStringExtra("click_to_param") != null) {
            if (owner.activity.getIntent().getStringExtra("toWhere").equals("com.teltenex.app.activity.FruitActivity")) {

                String click_param = owner.activity.getIntent().getStringExtra("click_to_param");
                owner.activity.goodsTypeAdapter.setData(owner.activity.goodsTypes);
                // This branch does not call loadGoods itself.
                owner.activity.applyParam(click_param);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(click_param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If click_to_param is not valid JSON, obj stays null here.
                String goodsType = obj.optString("goodsType");
                owner.activity.selectedGoodsType = goodsType;
                // Every item whose id matches goodsType is marked selected; others keep their
                // flag.
                for (int i = 0; i < owner.activity.goodsTypeAdapter.items.size(); i++) {
                    if (goodsType.equals(owner.activity.goodsTypeAdapter.items.get(i).id)) {
                        owner.activity.goodsTypeAdapter.items.get(i).selected = true;
                        owner.activity.goodsTypeAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                // Needs at least one category; GoodsTypeCallback only posts this when the array is
                // non-empty.
                owner.activity.goodsTypes.get(0).selected = true;
                owner.activity.goodsTypeAdapter.setData(owner.activity.goodsTypes);
                owner.activity.goodsTypeAdapter.notifyDataSetChanged();
                owner.activity.selectedGoodsType = owner.activity.goodsTypes.get(0).id;
                owner.activity.loadGoods();
            }
        } else {
            owner.activity.goodsTypes.get(0).selected = true;
            owner.activity.goodsTypeAdapter.setData(owner.activity.goodsTypes);
            owner.activity.goodsTypeAdapter.notifyDataSetChanged();
            owner.activity.selectedGoodsType = owner.activity.goodsTypes.get(0).id;
            owner.activity.loadGoods();
        }
    }
}
