/*
 * Home tab with a pull-to-refresh scroll view, an auto-playing banner carousel, a school picker
 * popup and a goods module list. onCreate adds itself to MainActivity.tabPages and auto-logs in.
 * It then builds the views and requests the goods modules, school list and banners. Finally it
 * stores the current phone as old_ping, which GoodsActivity.onResume compares against. Requests go
 * through handler objects that receive this activity and a JSON object. selectSchool,
 * loadSchoolList and loadCart share the inherited requestParams, so loadCart sends whatever was
 * stored there last.
 */
package com.teltenex.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.adapter.GoodsAdapter;
import com.teltenex.app.model.ActivityRoutes;
import com.teltenex.app.model.Article;
import com.teltenex.app.model.DormitoryGroup;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.CycleViewPager;
import com.teltenex.app.view.ItemClickListener;
import com.teltenex.app.view.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeActivity extends BaseActivity implements
		AdapterView.OnItemLongClickListener, SeekBar.OnSeekBarChangeListener, TabPage {

	List bannerUrls = new ArrayList();
	List<Article> recommendList = new ArrayList();
	List categoryList = new ArrayList();
	public JSONObject firstPageParams;
	private Map paramMap = new HashMap();
	private LinearLayout titleLayout;
	private RelativeLayout leftLayout;
	PullToRefreshScrollView scrollView;
	ListViewForScrollView goodsListView;
	ActivityRoutes dataHelper;

	ItemClickListener bannerListener = new ModuleClickListener(this);

	public CycleViewPager bannerPager;

	public static ViewGroup mainContainer2;
	/**
	 * Static, so fast-click timing is shared by every caller of isFastClick.
	 */
	private static long lastClickTime;
	GoodsAdapter homeGoodsAdapter;
	private List tempList = new ArrayList();
	private LinearLayout scanLayout;
	private LinearLayout rightLayout;

	final TagAliasCallback aliasCallback = new JPushTagAliasCallback(this);

	/**
	 * postUpdate queues message 1001 with the alias as its object for AliasHandler.
	 */
	final Handler handler = new AliasHandler(this);

	private void postUpdate(String alias) {
		final Message msg = handler.obtainMessage(1001, alias);
		handler.sendMessage(msg);
	}

	PopupWindow schoolPopup;
	TextView schoolText;
	public List<DormitoryGroup> schoolList;

	int schoolId;
	int schoolIndex;

	/**
	 * Only a non-fast click updates the stored time. Example: clicks at 5000, 5600 and 6100 ms
	 * return false, true, false. The third is allowed because 6100 − 5000 = 1100 ms.
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {// 如果相邻两次点击的间隔小于1000毫秒，则认为是快速点击
			return true;
		}
		lastClickTime = time;// 记录这次点击的时间
		return false;
	}

	/**
	 * Must run after initViews, which looks up goodsListView.
	 */
	private void initGoodsList() {
		homeGoodsAdapter = new GoodsAdapter(this,
				R.layout.yxt_home_goods_list_item);
		goodsListView.setAdapter(homeGoodsAdapter);
		this.loadFirstPage();
	}

	/** 加载轮播图 */
	final void loadBanners() {
		JSONObject param = new JSONObject();
		// A school id of -1 is taken to mean no user, and then only flag is sent, without schoolId
		// or location.
		if (UserInfo.getSchoolId() != -1) {

			try {
				param.put("schoolId", UserInfo.getSchoolId());
				param.put("location", "rollPg_bannerList$value$");
				param.put("flag", "dd");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				param.put("flag", "dd");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Uses the same request entry point whether or not school fields were added.
		new CooperListResponseHandler(this).request("getBannerList", param);
	}

	private void initViews() {

		scrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
		scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		scrollView.setOnRefreshListener(new HomeRefreshListener(this));
		this.goodsListView = ((ListViewForScrollView) findViewById(R.id.lstv));
		bannerPager = ((CycleViewPager) getFragmentManager().findFragmentById(
				R.id.slideshowView));

		bannerPager.setLoopEnabled(true);
		bannerPager.setAutoPlay(true);
		bannerPager.setIntervalMillis(3000);
		bannerPager.alignIndicatorsBottom();
		schoolText = ((TextView) findViewById(R.id.home_school_text));
		rightLayout = ((LinearLayout) findViewById(R.id.right_layout));
		leftLayout = ((RelativeLayout) findViewById(R.id.left_layout));

		leftLayout.setOnClickListener(new HomeLoginClickListener(this));
		rightLayout.setOnClickListener(new HomeSearchClickListener(this));

		scanLayout = (LinearLayout) findViewById(R.id.scan_layout);
		scanLayout.setOnClickListener(new HomeScanClickListener(this)); // 调用照相机

		titleLayout = (LinearLayout) findViewById(R.id.home_title);

		// Reads the internal status_bar_height dimension by reflection. If that fails it stays -1,
		// making the title 48dp minus 1px with a -1 top padding. Example: 72px status bar and 48dp
		// = 144px gives height 216px and top padding 72px.
		int statusHeight = -1;
		try {
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz
					.getField("status_bar_height").get(object).toString());
			statusHeight = getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				CommonUtil2.dip2px(this, 48.0F) + statusHeight);
		titleLayout.setLayoutParams(linearParams);
		titleLayout.setPadding(0, statusHeight, 0, 0);
		titleLayout.invalidate();

	}

	/**
	 * The popup is two thirds of the display width (1080px gives 720px) and is centered over
	 * leftLayout. Touches outside it and the back key can dismiss it because it is focusable,
	 * outside-touchable and has a background. It broadcasts "BackgroundAction" with bgAlpha 0.5F,
	 * and HomePopupDismissListener runs on dismiss.
	 */
	final void showSchoolPopup() {
		View view = ImageUtil.inflate(R.layout.yxt_school_list_pop, null, false);
		ListView listView;
		AdapterView.OnItemClickListener onItemClickListener = new SchoolItemClickListener(
				this);

		listView = (ListView) view.findViewById(R.id.order_type_list);
		SchoolAdapter adapter = new SchoolAdapter(this, this, schoolList,
				R.layout.yxt_school_list_pop_item, new String[] {}, new int[] {});
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onItemClickListener);
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWindowManager.getDefaultDisplay().getWidth();
		schoolPopup = new PopupWindow(view,
				displayWidth * 2 / 3,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		schoolPopup.setOutsideTouchable(true);
		schoolPopup.setBackgroundDrawable(new BitmapDrawable());
		schoolPopup.setFocusable(true);
		schoolPopup.showAtLocation(leftLayout, Gravity.CENTER, 0, 0);
		schoolPopup.setOnDismissListener(new HomePopupDismissListener(this));
		final Intent localIntent = new Intent("BackgroundAction");
		localIntent.putExtra("bgAlpha", 0.5F);
		sendBroadcast(localIntent);

	}

	/** 选择学校后，回调的方法 */
	final void selectSchool() {
		// schoolId must be set before this runs. Any exception while building the request is
		// ignored, and the request is still sent.
		requestParams = new JSONObject();
		try {
			requestParams.put("school_id", schoolId);
		} catch (Exception e) {
		}
		new HomeResponseHandler(this).request("selectSchool", requestParams);
	}

	/** 购物车数量提示 */
	final void loadCart() {
		// Sends requestParams as last set by selectSchool or loadSchoolList, with no fresh object.
		new HomeCartCountHandler(this).request("getShoppingCartListNew_dd",
				requestParams);

	}

	/** 加载学校列表 */
	private void loadSchoolList() {
		requestParams = new JSONObject();
		try {
			// The school id here comes from LoginManager, while banners and goods use
			// UserInfo.getSchoolId.
			requestParams.put("id", LoginManager.getSchoolId());
		} catch (JSONException e) {
		}
		new SchoolListResponseHandler(this).request("getSchoolList",
				requestParams);
	}

	// 设置banner图像
	@SuppressLint("InflateParams")
	public ImageView createBannerView(String url) {
		// Inflated with no parent. Universal Image Loader loads the image into the view.
		ImageView bannerView = (ImageView) LayoutInflater.from(this).inflate(
				R.layout.yxt_view_banner, null);
		ImageLoader.getInstance().displayImage(url, bannerView);
		return bannerView;
	}

	@Override
	public void needsActivityRegistration() {
		// Refreshes the goods modules, school label and banners; the school list is not reloaded
		// here.
		this.loadFirstPage();

		if (LoginManager.isLoggedIn()) {
			schoolText.setText(UserInfo.getSchoolName());
		} else {
			schoolText.setText("尚未登录哦");
		}

		loadBanners();
	}

	@Override
	public void onPageResult(int arg0, int arg1, Intent arg2) {

	}

	@Override
	public void onPageRefresh() {

	}

	@SuppressWarnings("static-access")
	public void loadFirstPage() {
		// When logged out the goods list is hidden and no request is sent. When logged in, the
		// user's school id is sent as schoolId, as in loadBanners.
		if (!LoginManager.isLoggedIn()) {
			// When logged out the goods list is hidden and no request is sent.
			goodsListView.setVisibility(View.GONE);
		} else {
			firstPageParams = new JSONObject();
			try {
				firstPageParams.put("schoolId", UserInfo.getSchoolId());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			new ModelListResponseHandler(this).request("firstPageModel",
					firstPageParams);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yxt_main_setting);

		// Registers with the static tab page list on every onCreate.
		MainActivity.tabPages.add(this);
		dataHelper = new ActivityRoutes();

		// Auto-login is started with no callback before any view is built.
		autoLogin((LoginCallback) null);

		initViews();
		initGoodsList();
		loadSchoolList();
		loadBanners();
		// 记录当前登录账号
		PrefsUtil.putString2("old_ping", UserInfo.getPhone());
	}

	@Override
	public boolean onItemLongClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		return false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
