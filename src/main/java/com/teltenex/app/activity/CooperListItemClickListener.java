package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped shop of the type list, as CooperItemClickListener does for the mall list.
 */
class CooperListItemClickListener implements AdapterView.OnItemClickListener {
    final CooperListActivity activity;

    CooperListItemClickListener(CooperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh header takes position 0, so row 1 is the first shop.
        Intent intent = new Intent(activity, FoodsMallCooperActivity.class);
        // Position 3 opens displayList index 2; displayList must keep the rows' order.
        intent.putExtra("item_id", activity.displayList.get(position - 1).id);
        activity.startActivity(intent);
    }
}
