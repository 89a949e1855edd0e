/*
 * Keeps the guide's page dots in step with the pager. When a page is selected, the dot at that
 * index gets the focused drawable and every other dot gets the unfocused one. Scroll callbacks do
 * nothing.
 */
package com.teltenex.app.activity;

import android.support.v4.view.ViewPager;

import com.teltenex.app.R;

/**
 * Marks the dot of the page shown and clears the others.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// A position at or beyond indicators.length leaves every dot unfocused.
		for (int i = 0; i < activity.indicators.length; i++) {
			activity.indicators[i].setBackgroundResource(i == position ? R.drawable.page_indicator_focused
					: R.drawable.page_indicator_unfocused);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
