package com.teltenex.app.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;

/**
 * Builds the popular-search tags on the main thread after FoodMallPeopleSearchCallback has filled
 * allSearchList. It shows the section title, then makes one styled TextView per name. Each view is
 * tagged with its index, gets a click listener, and is added to allSearchGroup.
 */
class FoodMallSearchResultRunnable implements Runnable {

    final FoodMallPeopleSearchCallback callbackState;

    FoodMallSearchResultRunnable(FoodMallPeopleSearchCallback callbackState) {
        this.callbackState = callbackState;
    }

    @Override
    public void run() {
        // With an empty list nothing is built, and the title keeps whatever visibility it had.
        if (callbackState.activity.allSearchList.size() != 0) {

            callbackState.activity.allSearchTitle.setVisibility(View.VISIBLE);
            // allSearchViews is replaced by a fresh array sized to the whole list. allSearchGroup
            // is not cleared here, so each run appends one view for every name currently in the
            // list.
            callbackState.activity.allSearchViews = new TextView[callbackState.activity.allSearchList.size()];

            for (int i = 0; i < callbackState.activity.allSearchList.size(); i++) {

                TextView tv = new TextView(callbackState.activity);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(Color.parseColor("#434343"));
                tv.setTextSize(14f);
                tv.setBackgroundResource(R.drawable.yxt_search_item_frame);
                // setPadding takes pixels, so the spacing does not scale with screen density.
                tv.setPadding(40, 20, 40, 20);
                callbackState.activity.allSearchViews[i] = tv;

                callbackState.activity.allSearchViews[i].setText(callbackState.activity.allSearchList.get(i));
                // FoodMallSearchResultClickListener reads this index back to pick the name from
                // allSearchList.
                callbackState.activity.allSearchViews[i].setTag(i);
                callbackState.activity.allSearchViews[i].setOnClickListener(new FoodMallSearchResultClickListener(this));
                callbackState.activity.allSearchGroup.addView(callbackState.activity.allSearchViews[i]);
            }
        }
    }
}
