/*
 * Builds a two-page intro pager: a first guide page and a start page whose RippleView calls
 * GuideStartListener when its animation completes. One indicator dot is created per page, and the
 * first starts focused. The pages list and the indicators array are shared with GuidePagerAdapter
 * and GuidePageChangeListener, which both receive this activity.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltenex.app.R;
import com.teltenex.app.view.RippleView;

import java.util.ArrayList;

public class GuideActivity extends Activity {
	private ImageView indicatorView;
	ImageView[] indicators;
	ArrayList pages;
	View rootView;
	LayoutInflater inflater;
	private ViewPager viewPager;
	LinearLayout indicatorGroup;

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
		requestWindowFeature(1);

		// 加载导航的引导页
		inflater = getLayoutInflater();
		this.pages = new ArrayList();
		this.pages.add(inflater.inflate(R.layout.guide_view_01, null));
		View startView = inflater.inflate(R.layout.guide_view_04, null);
		RippleView rip = (RippleView) startView.findViewById(R.id.start_app);
		rip.setOnCompleteListener(new GuideStartListener(this));
		this.pages.add(startView);

		// 灰色小圆点
		this.indicators = new ImageView[this.pages.size()];

		this.rootView = inflater
				.inflate(R.layout.guide_activity_layout, null);
		// 导航viewpager
		this.viewPager = ((ViewPager) this.rootView
				.findViewById(R.id.myviewpager));
		this.indicatorGroup = ((LinearLayout) this.rootView
				.findViewById(R.id.mybottomviewgroup));

		// Adds one dot per page; when i reaches the count, it sets the content view and pager
		// listeners, then stops. With two pages: i=0 is focused, i=1 is unfocused, and i=2
		// finishes.
		for (int i = 0;; i++) {

			if (i >= this.indicators.length) {
				setContentView(this.rootView);
				this.viewPager.setAdapter(new GuidePagerAdapter(this));
				this.viewPager
						.setOnPageChangeListener(new GuidePageChangeListener(
								this));
				break;
			}
			this.indicatorView = new ImageView(this);
			this.indicatorView.setLayoutParams(new ViewGroup.LayoutParams(16,
					16));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					-2, -2);
			params.setMargins(10, 0, 10, 0);
			this.indicatorView.setLayoutParams(params);

			// 导航灰色小圆点
			if (i == 0) {
				this.indicatorView
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				this.indicatorView
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			this.indicators[i] = this.indicatorView;
			this.indicatorGroup.addView(this.indicators[i]);

		}

	}
}
