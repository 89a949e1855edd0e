package com.teltenex.app.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the image viewer's position and its "n/total" indicator in step with the pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageActivity activity;

	PageChangeListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// The position is 0-based and is stored before the indicator is redrawn from it.
		activity.currentPosition = position;
		activity.updateIndicator(position);
	}

	/**
	 * Only the selected page matters here, so the scroll callbacks stay empty.
	 */
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
