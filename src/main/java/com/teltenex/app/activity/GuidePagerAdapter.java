/*
 * Feeds GuideActivity.pages to a ViewPager. The page count is the list size. instantiateItem adds
 * the page's view to the container and returns that same view as the page key, and destroyItem
 * removes it again.
 */
package com.teltenex.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages through the guide's views; each view is its own key object.
 */
class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A plain identity check is enough because instantiateItem returns the view itself as the
		// key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) activity.pages.get(position));
		return activity.pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the page view, so it can be removed directly without looking it up in pages.
		container.removeView((View) object);
	}
}
