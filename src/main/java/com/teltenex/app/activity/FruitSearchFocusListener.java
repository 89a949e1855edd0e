/*
 * Shows the search box's delete button only while the box has focus and contains non-blank text.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.view.View;

class FruitSearchFocusListener implements View.OnFocusChangeListener {
    final FruitActivity activity;

    FruitSearchFocusListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (activity.searchEdit != null) {
                // The text is trimmed first, so a box holding only spaces counts as empty and the
                // button stays hidden.
                String keyWord = activity.searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    activity.deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.deleteButton.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Losing focus always hides the button, even when text remains in the box.
            activity.deleteButton.setVisibility(View.INVISIBLE);

        }
    }
}
