/*
 * Click handler for CycleViewPager pages: it looks up the Article behind the pager's current page
 * and forwards it to the pager's ItemClickListener.
 */
package com.teltenex.app.view;

import android.view.View;

import com.teltenex.app.model.Article;

class CycleItemClickListener implements View.OnClickListener {

    private final CycleViewPagerAdapter parent;

    CycleItemClickListener(CycleViewPagerAdapter adapter) {
        this.parent = adapter;
    }

    @Override
    public void onClick(View view) {
        CycleViewPager cycleViewPager = this.parent.pager;
        ItemClickListener itemClickListener = cycleViewPager.callback;
        // In loop mode currentPosition is one ahead of dataList, so position 1 maps to dataList
        // index 0.
        Article article = (Article) cycleViewPager.dataList.get(cycleViewPager.isLoopEnabled()
                ? cycleViewPager.currentPosition - 1 : cycleViewPager.currentPosition);
        // The item is chosen from currentPosition rather than from the clicked view, and the
        // callback receives that raw position, not the dataList index.
        itemClickListener.onItemClick(article, this.parent.pager.currentPosition, view);
    }
}
