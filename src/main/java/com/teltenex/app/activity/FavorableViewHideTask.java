/*
 * Runs after FavorableFlagCallback stores favorableType, hiding one of the two discount sections
 * when that type is "1".
 */
package com.teltenex.app.activity;

import android.view.View;

class FavorableViewHideTask implements Runnable {
	final FavorableFlagCallback owner;

	FavorableViewHideTask(FavorableFlagCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		// With type "1", the section not named by selectedPage is hidden: "point_layout" hides
		// ticketLayout, anything else hides pointLayout.
		if (owner.activity.favorableType != null && "1".equals(owner.activity.favorableType))
			if (owner.activity.selectedPage == "point_layout")
				owner.activity.ticketLayout.setVisibility(View.GONE);
			else
				owner.activity.pointLayout.setVisibility(View.GONE);
	}
}
