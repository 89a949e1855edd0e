package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the delete button of the shop search box as its text changes.
 */
class FoodMallSearchTextWatcher implements TextWatcher {
    final FoodMallSearchActivity activity;

    FoodMallSearchTextWatcher(FoodMallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, text set from code included, so the button follows the box even
        // when it is cleared.
        activity.updateDeleteButton();
    }
}
