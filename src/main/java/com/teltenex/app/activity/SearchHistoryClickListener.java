/*
 * Re-runs a history search. The tapped view's Integer tag indexes historyList, and the entry
 * becomes keyword and FoodsMallActivity's searchString, leaving the search screen open.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {

	SearchHistoryClickListener(SearchActvity o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
		outer.keyword = outer.historyList.get((Integer) v.getTag());
		Intent intent = new Intent(outer, FoodsMallActivity.class);
		intent.putExtra("searchString", outer.keyword);
		outer.startActivity(intent);
	}

	final SearchActvity outer;
}
