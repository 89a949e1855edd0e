/*
 * Runnable that, while auto-play is on and the activity is alive, asks the pager's handler to
 * either advance a page or just reschedule.
 */
package com.teltenex.app.view;

class AutoScrollTask implements Runnable {
	final CycleViewPager pager;

	AutoScrollTask(final CycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		if (this.pager.getActivity() == null || this.pager.getActivity().isFinishing()) {
			return;
		}
		if (this.pager.autoPlay) {
			// The 500 ms slack lets a tick slightly early still advance; with a 3000 ms interval,
			// 2600 ms since the last scroll sends startWhat.
			if (System.currentTimeMillis() - this.pager.lastScrollTime > this.pager.intervalMillis - 500) {
				this.pager.handler.sendEmptyMessage(this.pager.startWhat);
			} else {
				this.pager.handler.sendEmptyMessage(this.pager.stopWhat);
			}
		}
	}
}
