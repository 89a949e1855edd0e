/*
 * Opens FoodsMallCooperActivity for the tapped cooperative, passing that cooperative's id in the
 * item_id extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CooperItemClickListener implements AdapterView.OnItemClickListener {
    final FoodsMallActivity activity;

    CooperItemClickListener(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, FoodsMallCooperActivity.class);
        // The list position is one ahead of the cooperItems index, so position 1 opens cooperItems
        // index 0.
        intent.putExtra("item_id", activity.cooperItems.get(position - 1).id);
        activity.startActivity(intent);
    }
}
