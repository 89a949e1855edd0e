/*
 * Timer tick for the FoodsCooperCycleViewPager auto-scroll: it checks whether enough time has
 * passed since the last scroll and messages the pager's handler, which moves the page and posts
 * this task again.
 */
package com.teltenex.app.view;

class AutoScrollRunnable implements Runnable {

    final FoodsCooperCycleViewPager pager;

    AutoScrollRunnable(FoodsCooperCycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Returning without a message ends the loop, because only the handler re-posts this task.
        if (this.pager.getActivity() == null || this.pager.getActivity().isFinishing()) {
            return;
        }
        if (!this.pager.autoPlay) {
            return;
        }
        // The 500 ms slack lets a tick that fires slightly early still advance. With
        // intervalMillis 3000, 2600 ms since the last scroll sends startWhat, while 2000 ms sends
        // stopWhat.
        if (System.currentTimeMillis() - this.pager.lastScrollTime > this.pager.intervalMillis - 500) {
            pager.handler.sendEmptyMessage(pager.startWhat);
        } else {
            pager.handler.sendEmptyMessage(pager.stopWhat);
        }
    }

}
