/*
 * Pager adapter that pages through the main activity's tabViews list. Each page is the view at
 * that index: it is added to the pager when instantiated and removed when destroyed.
 */
package com.teltenex.app.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class MainPagerAdapter extends PagerAdapter {
    
    final MainActivity activity;

    MainPagerAdapter(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(activity.tabViews.get(arg1));
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the views themselves, so an identity comparison matches a page to its key.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.tabViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default position, so existing pages stay in place on notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(activity.tabViews.get(arg1));
        return activity.tabViews.get(arg1);
    }

}
