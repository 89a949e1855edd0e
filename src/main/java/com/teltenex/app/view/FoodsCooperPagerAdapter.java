/*
 * Uses the ImageViews in a FoodsCooperCycleViewPager's indicatorList directly as its pages, so
 * getCount is that list's size. instantiateItem returns the view itself as the page key, which is
 * why isViewFromObject tests identity and destroyItem only detaches the view.
 */
package com.teltenex.app.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class FoodsCooperPagerAdapter extends PagerAdapter {

    final FoodsCooperCycleViewPager pager;

    FoodsCooperPagerAdapter(FoodsCooperCycleViewPager cycleViewPager) {
        super();
        this.pager = cycleViewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    public View createItemView(ViewGroup container, int position) {
        ImageView view = this.pager.indicatorList.get(position);
        // The click listener is wired only when a callback already exists at the moment the page
        // is instantiated.
        if (this.pager.callback != null)
            view.setOnClickListener(new FoodsCooperItemClickListener(this));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return this.pager.indicatorList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as POSITION_NONE forces notifyDataSetChanged to rebuild all pages,
        // so a replaced indicatorList is picked up.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

}
