/*
 * Category tab handler: it marks only the tapped category as selected, redraws the tabs, and
 * reloads goods for that category from page 1.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

class GoodsTypeTabClickListener implements AdapterView.OnItemClickListener {
    final FoodsMallCooperActivity activity;

    GoodsTypeTabClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Exactly one item ends up selected. For example, tapping position 2 of 4 sets items 2 and
        // clears items 0, 1 and 3.
        for (int i = 0; i < activity.sortAdapter.items.size(); i++) {
            if (i == position) {
                activity.sortAdapter.items.get(i).selected = true;
            } else {
                activity.sortAdapter.items.get(i).selected = false;
            }
        }
        activity.sortAdapter.notifyDataSetChanged();
        // position indexes sortAdapter.items directly, with no header offset.
        activity.goodsType = activity.sortAdapter.items.get(position).id;
        // The page is reset to 1 before reloadGoods, so the new category starts from its first
        // page.
        activity.pageNum = 1;
        activity.reloadGoods();
    }
}
