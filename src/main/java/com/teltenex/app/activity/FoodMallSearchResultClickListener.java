/*
 * Handles a tap on a popular-search tag built by FoodMallSearchResultRunnable. It reaches the
 * activity through the runnable and its callback, and uses the view's Integer tag as an index into
 * allSearchList. That term is returned as "searchString" with RESULT_OK before finishing.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FoodMallSearchResultClickListener implements View.OnClickListener {

    final FoodMallSearchResultRunnable callbackState;

    FoodMallSearchResultClickListener(FoodMallSearchResultRunnable callbackState) {
        this.callbackState = callbackState;
    }

    @Override
    public void onClick(View v) {

        // The tag is the loop index set when the views were built, so it follows allSearchList
        // order. The chosen term is not added to the search history.
        int pos = (Integer) v.getTag();
        callbackState.callbackState.activity.searchData = callbackState.callbackState.activity.allSearchList.get(pos);

        Intent intent = new Intent(callbackState.callbackState.activity, FoodsMallActivity.class);
        intent.putExtra("searchString", callbackState.callbackState.activity.searchData);
        callbackState.callbackState.activity.setResult(Activity.RESULT_OK, intent);

        callbackState.callbackState.activity.finish();
    }
}
