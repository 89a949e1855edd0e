/*
 * Serves the ImageViews held in the pager's indicatorList as the pages of a CycleViewPager, so the
 * page count equals that list's size. Each page object is the view itself, which is why
 * isViewFromObject compares identity and destroyItem only removes the view from the container.
 */
package com.teltenex.app.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * CycleViewPager的适配器
 */
class CycleViewPagerAdapter extends PagerAdapter {

    final CycleViewPager pager;

    CycleViewPagerAdapter(CycleViewPager cycleViewPager) {
        super();
        this.pager = cycleViewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    public View createItemView(ViewGroup container, int position) {
        ImageView view = this.pager.indicatorList.get(position);
        // Attached only if a callback is already set when the page is instantiated; a callback set
        // later reaches a page only after that page is rebuilt.
        if (this.pager.callback != null)
            view.setOnClickListener(new CycleItemClickListener(this));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return this.pager.indicatorList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed, so notifyDataSetChanged destroys and
        // recreates all pages from indicatorList.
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
