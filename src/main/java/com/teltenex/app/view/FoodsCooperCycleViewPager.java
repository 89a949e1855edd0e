/*
 * A fragment hosting a CycleBaseViewPager with indicator dots, working the same way as
 * CycleViewPager but with a FoodsCooperPagerAdapter, an ItemClickListener2 callback, an
 * AutoScrollHandler and an AutoScrollRunnable. onCreateView creates the pager, indicator row,
 * content frame and handler, so it must run before setData or setAutoPlay. setData builds the dots
 * and adapter and selects the start page. onPageSelected and onPageScrollStateChanged together
 * turn the extra end pages used in loop mode into jumps to the matching real pages.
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

public class FoodsCooperCycleViewPager extends Fragment implements
		ViewPager.OnPageChangeListener {

	/**
	 * The page views from setData. Its size gives the total page count, including both wrap-around
	 * copies when looping.
	 */
	List<ImageView> indicatorList = new ArrayList<ImageView>();
	List dataList;

	int intervalMillis = 5000;
	Handler handler;
	CycleBaseViewPager viewPager;

	/**
	 * Target adapter index. When looping, onPageSelected redirects an end copy here to its real
	 * page.
	 */
	int currentPosition = 0;

	/**
	 * Set when a drag begins and cleared on the next settling or idle state.
	 */
	boolean dragging = false;

	private FoodsCooperPagerAdapter adapter;

	private LinearLayout indicatorLayout;
	private ImageView[] indicatorArray;

	ItemClickListener2 callback;
	private FrameLayout contentFrame;

	private CycleBaseViewPager outerViewPager;

	/**
	 * Every dot is reset before one is highlighted, so at most one dot is marked. A position at or
	 * past the dot count marks none.
	 */
	private void selectIndicator(int position) {
		for (int i = 0; i < indicatorArray.length; i++) {
			indicatorArray[i]
					.setBackgroundResource(R.drawable.yxt_y_home_icon_else);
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

	public void setData(List imageList, List data, ItemClickListener2 callback) {
		setData(imageList, data, callback, 0);
	}

	/**
	 * The loop flag is read here to size the dots and offset the start page, so loop or auto play
	 * must be set before this call.
	 */
	public void setData(List imageList, List data,
			ItemClickListener2 callback, int startPosition) {
		this.callback = callback;
		this.dataList = data;
		indicatorList.clear();
		// With no pages the content frame is hidden and no dots or adapter are created.
		if (imageList.size() == 0) {
			contentFrame.setVisibility(View.GONE);
			return;
		}
		Iterator iterator = imageList.iterator();
		while (iterator.hasNext()) {
			indicatorList.add((ImageView) iterator.next());
		}
		indicatorArray = new ImageView[imageList.size()];
		// Looping reserves the first and last views as copies. For example, 6 views produce 4
		// dots.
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

		adapter = new FoodsCooperPagerAdapter(this);
		selectIndicator(0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);

		// An invalid start index becomes 0. Looping then adds one, so the pager opens on the first
		// real page rather than the leading copy.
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
	 * Turning auto play on also turns looping on and posts autoScrollTask after intervalMillis.
	 * The handler is created in onCreateView, so this needs the view to exist. Turning it off
	 * leaves any posted task in place.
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

	final Runnable autoScrollTask = new AutoScrollRunnable(this);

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
		handler = new AutoScrollHandler(this);
		return view;
	}

	@Override
	public void onDestroy() {
		// Removing every callback and message stops autoScrollTask from running after destruction.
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
			// On idle the pager jumps without animation to currentPosition, which completes the
			// wrap when an end copy was reached. lastScrollTime records when this happened.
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
		// For 6 pages, endIndex is 5. Looping maps position 0 to 4 (dot 3) and position 5 to 1
		// (dot 0), and other positions light dot position minus 1. Not looping, the dot equals the
		// position.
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
