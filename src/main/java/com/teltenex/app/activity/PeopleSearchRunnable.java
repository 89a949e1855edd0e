/*
 * Builds people-search entries on the main thread after PeopleSearchCallback fills allList. It
 * shows the section title, creates one styled TextView per entry and adds each to allSearchGroup.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;

class PeopleSearchRunnable implements Runnable {

	@Override
	public void run() {
		if (outer.outer.allList.size() != 0) {
			outer.outer.allSearchTitle.setVisibility(View.VISIBLE);
			// The array is sized to allList, so index i links view i to entry i.
			outer.outer.searchResultViews = new TextView[outer.outer.allList.size()];
			for (int i = 0; i < outer.outer.allList.size(); i++) {
				TextView tv = new TextView(outer.outer);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setTextColor(Color.parseColor("#434343"));
				tv.setTextSize(14);
				tv.setBackgroundResource(R.drawable.yxt_search_item_frame);
				tv.setPadding(40, 20, 40, 20);
				outer.outer.searchResultViews[i] = tv;
				outer.outer.searchResultViews[i].setText(outer.outer.allList.get(i));
				// PeopleSearchItemClickListener reads this tag back to look up allList.get(i).
				outer.outer.searchResultViews[i].setTag(i);
				outer.outer.searchResultViews[i].setOnClickListener(new PeopleSearchItemClickListener(this));
				outer.outer.allSearchGroup.addView(outer.outer.searchResultViews[i]);
			}
		}
	}

	PeopleSearchRunnable(PeopleSearchCallback o) {
		outer = o;
	}

	final PeopleSearchCallback outer;
}
