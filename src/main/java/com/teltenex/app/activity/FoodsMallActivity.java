/*
 * Lists cooperatives page by page in a pull-to-refresh list under an auto-playing banner pager.
 * The list can be filtered by a shop name that comes from the launching intent or from the search
 * screen. onCreate binds the views, reads the search text, asks for the advice list and then fills
 * the list. The search text must be read first, because each page request copies hasSearch and
 * searchString into its shop_name parameter. pageNum is shared by all page requests: loadFirstPage
 * and a refreshing loadCooperatives reset it to 1, and a load-more raises it.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.FoodsCooperAdapter;
import com.teltenex.app.model.ActivityRoutes;
import com.teltenex.app.model.Banner;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.FoodsCooperCycleViewPager;
import com.teltenex.app.view.ItemClickListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodsMallActivity extends BaseActivity implements
		OnClickListener {
	PullToRefreshListView listView;
	private int pageNum = 1;
	private static int pageSize = 10;
	FoodsCooperAdapter cooperAdapter;
	ActivityRoutes routes;
	private LinearLayout menuLayout;
	private LinearLayout leftButtonLayout;
	/**
	 * Request code for the search screen; onActivityResult acts only on results that carry this
	 * same value (5).
	 */
	private static int searchRequestCode = 0x5;
	private String searchString;
	public LinearLayout searchBanner;
	List<Cooperative> cooperItems = new ArrayList();
	List<Banner> adviceItems = new ArrayList();
	List bannerUrls = new ArrayList();
	public FoodsCooperCycleViewPager cycleViewPager;
	public LinearLayout mainLayout;
	/**
	 * Once a search sets this to true, it stays true, so every later page request keeps the
	 * shop_name filter.
	 */
	boolean hasSearch = false;
	ItemClickListener2 itemClickListener = new MallItemListener(this);

	private void loadAdvice() {
		AdviceCallback adviceCallback = new AdviceCallback(this);
		adviceCallback.request("getCateAdviceList", null);
	}

	/**
	 * Only a non-null extra turns the filter on; an intent without it leaves hasSearch false, and
	 * no shop_name is sent.
	 */
	private void readSearchString() {
		if (getIntent().getStringExtra("searchString") != null) {
			hasSearch = true;
			searchString = getIntent().getStringExtra("searchString");
		}
	}

	/**
	 * Requests page 1 and sets pageNum back to it, so a later load-more asks for page 2. The
	 * adapter is not cleared.
	 */
	private void loadFirstPage() {
		// requestParams is replaced rather than reused, so keys from an earlier request, such as
		// location, do not carry into this one.
		requestParams = new JSONObject();
		try {
			requestParams.put("pageSize", pageSize);
			pageNum = 1;
			requestParams.put("pageNum", pageNum);
			if (hasSearch) {
				requestParams.put("shop_name", searchString);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		CooperativeCallback callback = new CooperativeCallback(this);
		callback.request("getCooperativeList", requestParams);
	}

	private void initViews() {
		mainLayout = (LinearLayout) this.findViewById(R.id.main_layout);
		menuLayout = (LinearLayout) this.findViewById(R.id.menuLayout);
		menuLayout.setOnClickListener(this);
		searchBanner = (LinearLayout) this.findViewById(R.id.search_lay_banner);
		// The banner pager is a fragment, so it is looked up through the fragment manager; it
		// loops and advances every 3000 ms.
		cycleViewPager = (FoodsCooperCycleViewPager) getFragmentManager()
				.findFragmentById(R.id.slideshowView);
		cycleViewPager.setLoopEnabled(true);
		cycleViewPager.setAutoPlay(true);
		cycleViewPager.setIntervalMillis(3000);
		cycleViewPager.alignIndicatorsBottom();
		listView = (PullToRefreshListView) this.findViewById(R.id.lstv);
		leftButtonLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftButtonLayout.setOnClickListener(new CloseClickListener(this));
	}

	private void setupList() {
		// Runs after initViews, because it needs listView to be bound.
		cooperAdapter = new FoodsCooperAdapter(this, R.layout.yxt_foods_mail_item_layout);
		listView.setAdapter(cooperAdapter);
		// BOTH enables pulling from the top and from the end, which the refresh listener maps onto
		// the two loadCooperatives actions.
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(new CooperItemClickListener(this));
		listView.setOnRefreshListener(new RefreshListener(this));
		loadFirstPage();
	}

	/**
	 * The root of the inflated layout is cast to ImageView, so the banner layout must have an
	 * ImageView as its root or this throws ClassCastException.
	 */
	public ImageView createBannerView(String imgUrl) {
		View view = LayoutInflater.from(this).inflate(R.layout.yxt_view_banner,
				null);
		ImageView imageView = (ImageView) view;
		ImageLoader.getInstance().displayImage(imgUrl, imageView);
		return imageView;
	}


	/**
	 * Action 1 loads more: pageNum goes from, say, 2 to 3, and the new rows are appended. Any
	 * other value restarts at page 1 and clears the adapter first, so the refreshed page replaces
	 * the old rows.
	 */
	public void loadCooperatives(final int action) {
		requestParams = new JSONObject();
		try {
			requestParams.put("pageSize", pageSize);
			requestParams.put("location", "bath_rechargeList$value$");
			if (action == 1) {
				pageNum++;
				requestParams.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				cooperAdapter.clear();
				requestParams.put("pageNum", pageNum);
			}
			if (hasSearch) {
				requestParams.put("shop_name", searchString);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		CooperativeListCallback callback = new CooperativeListCallback(this);
		callback.request("getCooperativeList", requestParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with another request code, cancelled searches and a missing searchString extra
		// are ignored, and the current filter stays in place.
		if (requestCode == searchRequestCode) {
			if (resultCode == RESULT_OK) {
				String content = data.getStringExtra("searchString");
				if (content != null) {
					hasSearch = true;
					this.searchString = data.getStringExtra("searchString");
					loadFirstPage();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that CommonUtil2.isFastDoubleClick reports as too quick are ignored.
		if (!CommonUtil2.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.menuLayout:
				Intent intent = new Intent(this, FoodMallSearchActivity.class);
				// The current search text is passed under the searchdata key so the search screen
				// can receive it; an empty text is not sent.
				if (this.searchString != null && !"".equals(this.searchString)) {
					intent.putExtra("searchdata", searchString);
				}
				startActivityForResult(intent, searchRequestCode);
				break;
			case R.id.left_btn_layout:
				PrefsUtil.putString2("secondPosition","0");
				finish();
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_foods_mall_layout);
		routes = new ActivityRoutes();
		// Order matters: views first, then the search text, then setupList, which requests the
		// first page with the filter.
		initViews();
		readSearchString();
		loadAdvice();
		setupList();
	}
}
