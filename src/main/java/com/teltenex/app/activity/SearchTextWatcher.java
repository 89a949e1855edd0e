package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the delete button of the market search box as its text changes; GoodsActivity
 * and FruitActivity both use it.
 */
class SearchTextWatcher implements TextWatcher {
    private GoodsActivity goodsActivity;
    private FruitActivity fruitActivity;

    SearchTextWatcher(GoodsActivity activity) {
        this.goodsActivity = activity;
    }

    SearchTextWatcher(FruitActivity activity) {
        this.fruitActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every change to the text, including text set from code, so the button also
     * follows programmatic clears.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only one activity field is set, by whichever constructor ran; when goodsActivity is
        // null, a FruitActivity must have been given.
        if (goodsActivity != null) {
            goodsActivity.updateClearButton();
        } else {
            fruitActivity.updateDeleteButton();
        }
    }
}
