package com.teltenex.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher the cart rows put on their count text. Counts and totals come back from the server and
 * the cart reloads on the count broadcast, so a changed count needs nothing more here.
 */
class CartTextWatcher implements TextWatcher {
    final HomeCartActivity activity;

    CartTextWatcher(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This also fires for counts set from code, so work added here runs on every setText.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
