/*
 * Shows the clear button only while the search box has focus and holds non-blank text. Losing
 * focus always hides it.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.view.View;

class FoodMallSearchFocusListener implements View.OnFocusChangeListener {

    final FoodMallSearchActivity activity;

    FoodMallSearchFocusListener(FoodMallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            if (activity.searchEdit != null) {
                // Because of trim, whitespace-only text counts as empty and keeps the button
                // hidden. If searchEdit is null while focused, the button is left as it was.
                if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
                    activity.deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.deleteButton.setVisibility(View.VISIBLE);
                }
            }

        } else {
            activity.deleteButton.setVisibility(View.INVISIBLE);
        }
    }
}
