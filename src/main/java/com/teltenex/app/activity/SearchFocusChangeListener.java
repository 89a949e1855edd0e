/*
 * Shows SearchActvity's delete button only while the field is focused and holds non-blank text;
 * losing focus hides it.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

	SearchFocusChangeListener(SearchActvity o) {
		outer = o;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (outer.searchEdit != null) {
				// The trim keeps the button hidden for whitespace-only text.
				if (TextUtils.isEmpty(outer.searchEdit.getText().toString().trim())) {
					outer.deleteButton.setVisibility(View.INVISIBLE);
				} else {
					outer.deleteButton.setVisibility(View.VISIBLE);
				}
			}
		} else {
			outer.deleteButton.setVisibility(View.INVISIBLE);
		}
	}

	final SearchActvity outer;
}
