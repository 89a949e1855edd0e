/*
 * Drives the pager's auto-scroll loop. startWhat moves to the next page unless the user is
 * dragging, records the scroll time and reposts AutoScrollTask; stopWhat only reposts it. Both
 * paths do nothing when there are no indicators.
 */
package com.teltenex.app.view;

import android.os.Handler;
import android.os.Message;

class CycleHandler extends Handler {
	final CycleViewPager pager;

	CycleHandler(final CycleViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);

		if (msg.what == this.pager.startWhat && this.pager.indicatorList.size() != 0) {
			if (!this.pager.dragging) {
				int lastPosition = this.pager.indicatorList.size() + 1;
				// Wraps by indicator count; with 4 indicators at position 3, the next position is
				// 0.
				int position = (this.pager.currentPosition + 1) % this.pager.indicatorList.size();
				this.pager.viewPager.setCurrentItem(position, true);
				if (position == lastPosition) {
					this.pager.viewPager.setCurrentItem(1, false);
				}
			}
			this.pager.lastScrollTime = System.currentTimeMillis();

			// Removing before posting keeps at most one pending task, so ticks never pile up.
			this.pager.handler.removeCallbacks(this.pager.autoScrollTask);
			this.pager.handler.postDelayed(this.pager.autoScrollTask, this.pager.intervalMillis);
		} else if (msg.what == this.pager.stopWhat && this.pager.indicatorList.size() != 0) {
			this.pager.handler.removeCallbacks(this.pager.autoScrollTask);
			this.pager.handler.postDelayed(this.pager.autoScrollTask, this.pager.intervalMillis);
		}
	}
}
