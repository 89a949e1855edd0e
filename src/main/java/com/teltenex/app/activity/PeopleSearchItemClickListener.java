/*
 * Opens FoodsMallActivity for a tapped people-search entry. The view's Integer tag indexes
 * SearchActvity.allList, and that entry becomes keyword and searchString.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class PeopleSearchItemClickListener implements View.OnClickListener {

	PeopleSearchItemClickListener(PeopleSearchRunnable o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
		outer.outer.outer.keyword = outer.outer.outer.allList.get((Integer) v.getTag());
		Intent intent = new Intent(outer.outer.outer, FoodsMallActivity.class);
		intent.putExtra("searchString", outer.outer.outer.keyword);
		outer.outer.outer.startActivity(intent);
	}

	final PeopleSearchRunnable outer;
}
