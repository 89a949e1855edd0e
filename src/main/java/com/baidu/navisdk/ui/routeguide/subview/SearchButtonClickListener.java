package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * The search button repeats the last category search; it is clickable only after one succeeded.
 */
class SearchButtonClickListener implements View.OnClickListener {
	final RouteGuideSearchPanel owner;

	SearchButtonClickListener(RouteGuideSearchPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The owner checks whether a search has succeeded before repeating it.
		owner.retrySearchIfReady();
	}
}
