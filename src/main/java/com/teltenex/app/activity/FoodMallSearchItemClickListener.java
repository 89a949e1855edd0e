/*
 * Handles a tap on a search-history entry. The view's tag holds the entry's index in historyList,
 * and that term is returned to the caller as "searchString" with RESULT_OK before the activity
 * finishes.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FoodMallSearchItemClickListener implements View.OnClickListener {

    final FoodMallSearchActivity activity;

    FoodMallSearchItemClickListener(FoodMallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer index set when the view was built. The history list itself is
        // not reordered or saved on this path.
        int pos = (Integer) v.getTag();

        activity.searchData = activity.historyList.get(pos);

        Intent intent = new Intent(activity, FoodsMallActivity.class);
        intent.putExtra("searchString", activity.searchData);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
