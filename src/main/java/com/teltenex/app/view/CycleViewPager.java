/*
 * A fragment hosting a CycleBaseViewPager with a row of indicator dots, serving as a paging image
 * carousel. onCreateView must run before setData or setAutoPlay, because they use the pager,
 * indicator layout, content frame and handler it creates. setData copies the given views into
 * indicatorList, builds one dot per real page, attaches a CycleViewPagerAdapter built from this
 * fragment and moves to the start page. In loop mode the list is expected to hold one extra page
 * at each end. onPageSelected maps those end pages to their real counterparts, and
 * onPageScrollStateChanged jumps there without animation once scrolling settles.
 */
package com.teltenex.app.view;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teltenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

	/**
	 * The pages passed to setData, in order. Its size is the total page count that onPageSelected
	 * uses to find the end pages.
	 */
	List<ImageView> indicatorList = new ArrayList<ImageView>();
	List dataList;

	int intervalMillis = 5000;
	Handler handler;
	CycleBaseViewPager viewPager;

	/**
	 * Adapter index of the page to show. In loop mode an end copy is replaced by the matching real
	 * page.
	 */
	int currentPosition = 0;

	/**
	 * True from the start of a drag until the pager reports any other scroll state.
	 */
	boolean dragging = false;

	private CycleViewPagerAdapter adapter;

	private LinearLayout indicatorLayout;
	private ImageView[] indicatorArray;

	ItemClickListener callback;
	private FrameLayout contentFrame;

	private CycleBaseViewPager outerViewPager;

	/**
	 * Resets every dot to the normal drawable and then highlights one. A position at or beyond the
	 * dot count leaves no dot highlighted.
	 */
	private void selectIndicator(int position) {
		for (int i = 0; i < indicatorArray.length; i++) {
			indicatorArray[i].setBackgroundResource(R.drawable.yxt_y_home_icon_else);
		}

		if (indicatorArray.length > position) {
			indicatorArray[position]
					.setBackgroundResource(R.drawable.yxt_y_home_icon_cur);
		}

	}

	// 调用后指示图将位于底部并水平居中
	public void alignIndicatorsBottom() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);

	}

	public void setIntervalMillis(int intervalMillis) {
		this.intervalMillis = intervalMillis;
	}

	public void setData(List imageList, List data, ItemClickListener callback) {
		setData(imageList, data, callback, 0);
	}

	/**
	 * Call setLoopEnabled or setAutoPlay before this, because the loop flag decides the dot count
	 * and the start offset here and is not re-read later.
	 */
	public void setData(List imageList, List data, ItemClickListener callback,
			int startPosition) {
		this.callback = callback;
		this.dataList = data;
		indicatorList.clear();
		// An empty list hides the whole carousel and returns before any dots or adapter are built.
		if (imageList.size() == 0) {
			contentFrame.setVisibility(View.GONE);
			return;
		}
		Iterator iterator = imageList.iterator();
		while (iterator.hasNext()) {
			indicatorList.add((ImageView) iterator.next());
		}
		indicatorArray = new ImageView[imageList.size()];
		// In loop mode the first and last views are wrap-around copies and get no dot. For
		// example, 5 views give 3 dots.
		if (loopEnabled) {
			indicatorArray = new ImageView[imageList.size() - 2];
		}
		indicatorLayout.removeAllViews();
		for (int i = 0; i < indicatorArray.length; i++) {
			View indicator = LayoutInflater.from(getActivity()).inflate(
					R.layout.yxt_view_cycle_viewpager_indicator, null);
			indicatorArray[i] = (ImageView) indicator
					.findViewById(R.id.image_indicator);
			indicatorLayout.addView(indicator);
		}

		adapter = new CycleViewPagerAdapter(this);
		selectIndicator(0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);

		// An out-of-range start falls back to 0. In loop mode the index is then shifted past the
		// leading copy, so start 0 with 5 views selects item 1, the first real page.
		if (startPosition < 0 || startPosition >= imageList.size()) {
			startPosition = 0;
		}
		if (loopEnabled) {
			startPosition++;
		}

		viewPager.setCurrentItem(startPosition);
	}

	private boolean loopEnabled = false;

	public void setLoopEnabled(boolean enabled) {
		loopEnabled = enabled;
	}

	boolean autoPlay = false;

	/**
	 * Auto play forces loop mode and schedules autoScrollTask on the handler after intervalMillis,
	 * so the handler from onCreateView must already exist. Passing false only clears the flag and
	 * does not remove a task that is already posted.
	 */
	public void setAutoPlay(boolean enabled) {
		autoPlay = enabled;
		if (autoPlay) {
			loopEnabled = true;
			handler.postDelayed(autoScrollTask, intervalMillis);
		}
	}

	public boolean isLoopEnabled() {
		return loopEnabled;
	}

	long lastScrollTime = 0;
	int startWhat = 100;
	int stopWhat = 101;

	final Runnable autoScrollTask = new AutoScrollTask(this);

	public void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.yxt_view_cycle_viewpager_contet, null);
		viewPager = (CycleBaseViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view
				.findViewById(R.id.layout_viewpager_indicator);
		contentFrame = (FrameLayout) view
				.findViewById(R.id.layout_viewager_content);
		handler = new CycleHandler(this);
		return view;
	}

	@Override
	public void onDestroy() {
		// Drops every pending callback and message, including autoScrollTask, so nothing runs on
		// the handler after the fragment is destroyed.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			dragging = true;
		} else {
			// When scrolling settles, the pager snaps without animation to currentPosition. In
			// loop mode this is the step that moves from an end copy to the real page it stands
			// for. The settle time is also recorded.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (outerViewPager != null) {
					outerViewPager.setSwipeEnabled(true);
				}
				lastScrollTime = System.currentTimeMillis();
				viewPager.setCurrentItem(currentPosition, false);
			}
			dragging = false;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// With 5 pages, endIndex is 4. In loop mode position 0 becomes 3 and lights dot 2,
		// position 4 becomes 1 and lights dot 0, and position 2 lights dot 1. Without loop mode
		// the dot index is the position itself.
		int totalCount = indicatorList.size();
		int endIndex = totalCount - 1;
		currentPosition = position;

		if (loopEnabled) {
			if (position == 0) {
				currentPosition = endIndex - 1;
			} else if (position == endIndex) {
				currentPosition = 1;
			}
			selectIndicator(currentPosition - 1);
		} else {
			selectIndicator(currentPosition);
		}
	}
}
