/*
 * Click handler for FoodsCooperCycleViewPager pages: it finds the Banner behind the pager's
 * current page and passes it to the pager's ItemClickListener2.
 */
package com.teltenex.app.view;

import android.view.View;

import com.teltenex.app.model.Banner;

class FoodsCooperItemClickListener implements View.OnClickListener {

    private final FoodsCooperPagerAdapter adapter;

    FoodsCooperItemClickListener(FoodsCooperPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FoodsCooperCycleViewPager cycleViewPager = this.adapter.pager;
        ItemClickListener2 itemClickListener2 = cycleViewPager.callback;
        // In loop mode currentPosition is one ahead of dataList, so position 1 maps to dataList
        // index 0.
        Banner banner = (Banner) cycleViewPager.dataList.get(cycleViewPager.isLoopEnabled()
                ? cycleViewPager.currentPosition - 1 : cycleViewPager.currentPosition);
        // The Banner comes from currentPosition rather than from the clicked view, and the
        // callback gets that raw position, not the dataList index.
        itemClickListener2.onItemClick(banner, this.adapter.pager.currentPosition, view);
    }
}
