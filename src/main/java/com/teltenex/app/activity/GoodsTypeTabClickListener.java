package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Single-select category tabs: only the tapped position stays selected.
 */
class GoodsTypeTabClickListener implements AdapterView.OnItemClickListener {
    final FoodsMallCooperActivity activity;

    GoodsTypeTabClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.goodsTypeAdapter.items.size(); i++) {
            if (i == position) {
                activity.goodsTypeAdapter.items.get(i).selected = true;
            } else {
                activity.goodsTypeAdapter.items.get(i).selected = false;
            }
        }
        activity.goodsTypeAdapter.notifyDataSetChanged();
        // position indexes goodsTypeAdapter.items directly, with no header offset.
        activity.selectedGoodsType = activity.goodsTypeAdapter.items.get(position).id;
        // Paging restarts at 1 when the category changes.
        activity.pageIndex = 1;
        activity.loadGoods();
    }
}
