package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the delete button of the home search box as its text changes.
 */
class SearchTextWatcher2 implements TextWatcher {
    final SearchActvity activity;

    SearchTextWatcher2(SearchActvity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every change to the text, including text set from code, so the button follows the
     * box's current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.updateDeleteButton();
    }
}
