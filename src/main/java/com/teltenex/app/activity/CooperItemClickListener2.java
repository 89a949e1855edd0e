/*
 * Item-click handler for the cooperative goods list that opens the cooperative detail screen for
 * the tapped item and waits for its result under request code 3.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CooperItemClickListener2 implements AdapterView.OnItemClickListener {
    final FoodsMallCooperActivity activity;

    CooperItemClickListener2(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        // Position 0 is skipped, and position n maps to adapter item n - 1, so tapping position 1
        // sends the first item's id.
        if (position > 0) {
            Intent intento = new Intent(activity, FoodsMAllCooperDetailActivity.class);
            intento.putExtra("item_id", activity.goodsAdapter.getItems().get(position - 1).id);
            intento.putExtra("item_id_string", "");
            intento.putExtra("cooperAvalibleFlag", activity.autoLoad);
            activity.startActivityForResult(intento, 3);
        }
    }
}
