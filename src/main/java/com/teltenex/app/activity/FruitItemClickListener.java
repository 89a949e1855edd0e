/*
 * Opens the goods detail screen for a tapped fruit list row and waits for its result under request
 * code 3.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FruitItemClickListener implements AdapterView.OnItemClickListener {
    final FruitActivity activity;

    FruitItemClickListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        // Position 0 is skipped, and position n maps to adapter item n - 1, so tapping position 2
        // sends the second item's id.
        if (position > 0) {
            Intent intento = new Intent(activity, GoodsDetailActivity.class);
            intento.putExtra("item_id", activity.goodsAdapter.getItems().get(position - 1).id);
            intento.putExtra("item_id_string", "");
            activity.startActivityForResult(intento, 3);
        }
    }
}
