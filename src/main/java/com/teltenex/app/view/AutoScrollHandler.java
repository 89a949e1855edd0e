/*
 * Advances a FoodsCooperCycleViewPager one page per auto-scroll tick and re-arms the timer.
 * AutoScrollRunnable sends startWhat when the interval has passed and stopWhat when it has not.
 * Both branches here cancel and re-post autoScrollTask, which keeps the cycle running.
 */
package com.teltenex.app.view;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final FoodsCooperCycleViewPager pager;

    AutoScrollHandler(FoodsCooperCycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == pager.startWhat && this.pager.indicatorList.size() != 0) {
            if (!this.pager.dragging) {
                int last = this.pager.indicatorList.size() + 1;
                // Wraps to page 0 after the last indicator: with three indicators and
                // currentPosition 2, curr is (2+1)%3 = 0.
                int curr = (pager.currentPosition + 1) % pager.indicatorList.size();
                this.pager.viewPager.setCurrentItem(curr, true);
                if (curr == last)
                    this.pager.viewPager.setCurrentItem(1, false);
            }
            // Stamped even when dragging kept the page from moving, which restarts the interval
            // that AutoScrollRunnable measures.
            this.pager.lastScrollTime = System.currentTimeMillis();
            // Removing before posting keeps repeated messages from stacking extra copies of
            // autoScrollTask. An empty indicatorList skips both branches, so nothing is re-posted
            // and auto-scrolling stops.
            this.pager.handler.removeCallbacks(this.pager.autoScrollTask);
            this.pager.handler.postDelayed(this.pager.autoScrollTask, this.pager.intervalMillis);
        } else if (message.what == pager.stopWhat && this.pager.indicatorList.size() != 0) {
            this.pager.handler.removeCallbacks(this.pager.autoScrollTask);
            this.pager.handler.postDelayed(this.pager.autoScrollTask, this.pager.intervalMillis);
        }
    }
}
