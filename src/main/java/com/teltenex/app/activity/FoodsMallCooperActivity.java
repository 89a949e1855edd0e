/*
 * Shows one cooperative's shop: a header, a notice ticker, a goods-type list, three sort tabs, a
 * paged goods list and a cart badge, all gated on login. When the user is logged in, initData
 * sends the shop detail, advice, goods-type and discount requests; paging, sorting and refreshing
 * then request goods again. Every request builds its body in the shared params field. That body
 * starts from the clickToParam JSON when one was passed, and otherwise from cooperative_id, so the
 * last request built decides what updateCartCount sends. onResume reloads goods on each return
 * except the first one and except a return from a detail page.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.FoodsCooperAdapter2;
import com.teltenex.app.adapter.SortAdapter;
import com.teltenex.app.model.BannerItem;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.model.Goods;
import com.teltenex.app.model.SelectableItem;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.view.TwoButtonDialog;
import com.teltenex.app.view.VerticalSwitchTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodsMallCooperActivity extends BaseActivity implements
		OnClickListener {
	private TextView cooperName;
	private ImageView cooperImg;
	private TextView cooperDesc;
	public RelativeLayout mainLayout;
	public RelativeLayout mainActivityLayout;
	LinearLayout orderFlagLayout;
	public PullToRefreshListView listView;
	public FoodsCooperAdapter2 goodsAdapter;
	private LinearLayout leftButtonLayout;
	/**
	 * Holds yes after a return from a detail page, read from the isDetailBack preference; yes
	 * makes onResume skip one reload.
	 */
	public String detailBack = "no";
	String extra;
	private ListView sortListView;
	String goodsType;
	/**
	 * Page of goods last requested; a load-more in loadGoods increments it, and every other goods
	 * load puts it back to 1.
	 */
	int pageNum = 1;
	SortAdapter sortAdapter;
	String defaultSort = "saleQuantity";
	String defaultOrder = "desc";
	List<SelectableItem> goodsTypeList = new ArrayList();
	List<BannerItem> adviceList = new ArrayList();
	List<String> noticeList = new ArrayList();
	/**
	 * Shared request body, replaced by each loader; updateCartCount sends whatever it holds at
	 * that moment.
	 */
	public JSONObject params = new JSONObject();
	List<Goods> goodsItems = new ArrayList();
	boolean refreshing = false;
	Cooperative cooperative;
	String searchKey;
	RelativeLayout leftLayout;
	private RelativeLayout orderFlag1;
	private RelativeLayout orderFlag2;
	private RelativeLayout orderFlag3;
	/**
	 * Sort field and direction sent with every goods request; the sort tabs in onClick set this
	 * pair.
	 */
	private String orderByFlag = "sort";
	private String orderByDesc = "desc";
	private TextView orderText1;
	private TextView orderText2;
	private TextView orderText3;
	LinearLayout emptyLayout;
	private TextView emptyLoginButton;
	/**
	 * Together with dataLoaded, keeps initData from running twice when onCreate already loaded the
	 * data while logged in.
	 */
	private boolean firstResume = true;
	private boolean dataLoaded = false;
	String classifyId;
	TextView shoppingCartNum;
	PopupWindow popupWindow;
	private FrameLayout shoppingCartLayout;
	boolean autoLoad = true;
	/**
	 * Stays -1 until the intent supplies a positive item_id.
	 */
	int cooperativeId = -1;
	/**
	 * JSON text of request parameters from the intent; when it is non-empty, it replaces
	 * cooperative_id as the base of every request.
	 */
	String clickToParam = "";
	LinearLayout noticeLayout;
	VerticalSwitchTextView advertText;
	String noticeText;
	int scrollOffset = 0;
	private ImageView stickButton;
	private View statusView;
	TextView noWorkNotice;
	TextView cooperDiscountText;
	private static int pageSize = 10;

	// Toggles the translucent status bar flag of the window
	private void setWindowTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets only the translucent-status bit, and AND with its complement clears only
			// that bit, so every other window flag is left as it was.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initViews() {
		cooperName = (TextView) findViewById(R.id.cooper_name);
		cooperDesc = (TextView) findViewById(R.id.cooper_desc);
		cooperImg = (ImageView) findViewById(R.id.cooper_img);
		mainLayout = (RelativeLayout) this.findViewById(R.id.main_layout);
		mainActivityLayout = (RelativeLayout) this.findViewById(R.id.main_activity);
		orderFlagLayout = (LinearLayout) this.findViewById(R.id.order_flag_layout);
		listView = (PullToRefreshListView) this.findViewById(R.id.lstv);
		noticeLayout = (LinearLayout) this.findViewById(R.id.notice_layout);
		stickButton = (ImageView) this.findViewById(R.id.stick);
		stickButton.setOnClickListener(this);
		listView.setOnItemClickListener(new CooperItemClickListener2(this));
		leftButtonLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftButtonLayout.setOnClickListener(new CooperBackClickListener(this));
		leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
		orderFlag1 = (RelativeLayout) findViewById(R.id.order_flag1);
		orderFlag1.setOnClickListener(this);
		orderFlag2 = (RelativeLayout) findViewById(R.id.order_flag2);
		orderFlag2.setOnClickListener(this);
		orderFlag3 = (RelativeLayout) findViewById(R.id.order_flag3);
		orderFlag3.setOnClickListener(this);
		orderText1 = (TextView) findViewById(R.id.order_text1);
		orderText2 = (TextView) findViewById(R.id.order_text2);
		orderText3 = (TextView) findViewById(R.id.order_text3);
		goodsAdapter = new FoodsCooperAdapter2(this,
				R.layout.yxt_foods_cooper_item_layout, this);
		goodsAdapter.setTopButton(stickButton);
		listView.setAdapter(goodsAdapter);
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new CooperRefreshListener(this));
		advertText = (VerticalSwitchTextView) findViewById(R.id.advert_text);
		advertText.setCallback(new CooperNoticePopupShower(this));
		// Created here because initSortList, run later from initData, attaches it to the sort
		// list.
		sortAdapter = new SortAdapter(this, R.layout.yxt_type_drop_item);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyLoginButton = (TextView) findViewById(R.id.empty_onlogin_btn);
		emptyLoginButton.setOnClickListener(new CooperLoginClickListener(this));
		shoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);
		shoppingCartLayout = (FrameLayout) findViewById(R.id.shopping_cart_layout);
		shoppingCartLayout.setOnClickListener(new CooperCartClickListener(this));
		statusView = findViewById(R.id.status_view);
		// Reads the status bar height through the internal dimension resource
		int statusBarHeight = 0;
		try {
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusBarHeight = getResources().getDimensionPixelSize(height);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The spacer takes the status bar height so content starts below the bar once onCreate
		// makes the status bar translucent.
		ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = statusBarHeight;
		statusView.setLayoutParams(layoutParams);
		statusView.invalidate();

		noWorkNotice = (TextView) findViewById(R.id.no_work_notice);
		cooperDiscountText = (TextView) findViewById(R.id.cooper_discount_text);
		cooperDiscountText.setOnClickListener(new CooperPayClickListener(this));
	}

	private void initData() {
		// Set first so onResume treats the data as already requested.
		dataLoaded = true;
		Intent getIntent = getIntent();
		// A missing or non-positive item_id leaves cooperativeId at -1.
		if (getIntent.getIntExtra("item_id", -1) > 0) {
			cooperativeId = getIntent.getIntExtra("item_id", -1);
		}
		if (getIntent.getStringExtra("click_to_param") != null) {
			clickToParam = getIntent.getStringExtra("click_to_param");
		}
		loadShopDetail();
		loadAdvice();
		loadGoodsTypes();
		initSortList();
		loadDiscount();
	}

	private void loadDiscount() {
		params = new JSONObject();
		try {
			// Uses the same base as the other loaders. If clickToParam is not valid JSON, the
			// constructor throws before the assignment, so the empty object made above is sent.
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		DiscountCallback callback = new DiscountCallback(this);
		callback.request("getCooperativeDiscount", params);
	}

	final void updateHeader() {
		// Needs cooperative to be set beforehand; it reads logoUrl, openTimeDesc and name from it.
		CommonUtil2.loadUserAvatar(this, cooperative.logoUrl, cooperImg);
		cooperDesc.setText(cooperative.openTimeDesc);
		cooperName.setText(cooperative.name);
	}

	private void initSortList() {
		sortListView = (ListView) findViewById(R.id.sort_list);
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(new GoodsTypeTabClickListener(this));
	}

	final void showNoticeDialog() {
		TwoButtonDialog dialog = new TwoButtonDialog(this);
		dialog.show();
		dialog.setMessage(noticeText);
		dialog.initSingleButton("我知道了", new DialogDismissListener(this, dialog));
	}

	public void updateCartCount() {
		// When logged out, the badge shows 0 and no request is made.
		if (LoginManager.isLoggedIn()) {
			CooperSelectNumCallback callback = new CooperSelectNumCallback(
					this);
			callback.request("getShoppingCartListNew_dd", params);
		} else {
			shoppingCartNum.setText(String.valueOf(0));
		}
	}

	/**
	 * Mode 1 loads the next page: from pageNum 2 it asks for page 3 and keeps the current rows.
	 * Any other mode restarts at page 1 and empties the adapter, so the new results replace the
	 * list.
	 */
	public void loadGoods(int mode) {
		params = new JSONObject();
		try {
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
			params.put("pageSize", pageSize);
			params.put("goodsType", goodsType);
			params.put("orderByFlag", orderByFlag);
			params.put("orderByDesc", orderByDesc);
			params.put("goodsType", goodsType);
			if (mode == 1) {
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				goodsAdapter.clear();
				params.put("pageNum", pageNum);
			}
			params.put("location", "market_items$value$");
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		GoodsCallback callback = new GoodsCallback(this);
		callback.request("getCooperativeGoodsItems_dd", params);
	}

	/**
	 * param is parsed as the whole request body, so the paging keys come from the caller.
	 * cooperative_id is added only when no clickToParam is in use, and the current sort pair
	 * overrides any sort given in param.
	 */
	public void loadGoodsByParams(String param) {
		params = new JSONObject();
		try {
			params = new JSONObject(param);
			if (clickToParam.equals("")) {
				params.put("cooperative_id", cooperativeId);
			}
			params.put("orderByFlag", orderByFlag);
			params.put("orderByDesc", orderByDesc);

		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		GoodsPageCallback callback = new GoodsPageCallback(this);
		callback.request("getCooperativeGoodsItems_dd", params);
	}

	public void loadAdvice() {
		params = new JSONObject();
		try {
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
			params.put("code", "cateMall");
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		ItemsCallback callback = new ItemsCallback(this);
		callback.request("getAdviceList", params);
	}

	public void loadGoodsTypes() {
		params = new JSONObject();
		try {
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		GoodsTypeCallback callback = new GoodsTypeCallback(this);
		callback.request("getCooperativeGoodsTypeList", params);
	}

	public void reloadGoods() {
		// Starts again at page 1 with the current sort, goods type and classifyId; classifyId
		// forms the tail of the location value.
		pageNum = 1;
		params = new JSONObject();
		try {
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
			params.put("pageSize", pageSize);
			params.put("pageNum", pageNum);
			params.put("orderByFlag", orderByFlag);
			params.put("orderByDesc", orderByDesc);
			params.put("goodsType", goodsType);
			params.put("location", "market_classifyItems$value$" + classifyId);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		GoodsListCallback goodsListCallback = new GoodsListCallback(this);
		goodsListCallback.request("getCooperativeGoodsItems_dd", params);
	}

	public void loadShopDetail() {
		params = new JSONObject();
		try {
			if (!clickToParam.equals("")) {
				params = new JSONObject(clickToParam);
			} else {
				params.put("cooperative_id", cooperativeId);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		OperatingStatusCallback callback = new OperatingStatusCallback(this);
		callback.request("getShopDetail", params);
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtil2.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.left_btn_layout:
				PrefsUtil.putString2("secondPosition","0");
				finish();
				break;
			case R.id.order_flag1:
				// Each tab sets the sort pair, colours its own label orange and the other two
				// grey, then reloads: tab 1 is sort/desc, tab 2 is price/desc and tab 3 is
				// price/asc.
				orderByFlag = "sort";
				orderByDesc = "desc";
				orderText1.setTextColor(Color.parseColor("#ff6c0d"));
				orderText2.setTextColor(Color.parseColor("#aaaaaa"));
				orderText3.setTextColor(Color.parseColor("#aaaaaa"));
				reloadGoods();
				break;
			case R.id.order_flag2:
				orderByFlag = "price";
				orderByDesc = "desc";
				orderText1.setTextColor(Color.parseColor("#aaaaaa"));
				orderText2.setTextColor(Color.parseColor("#ff6c0d"));
				orderText3.setTextColor(Color.parseColor("#aaaaaa"));
				reloadGoods();
				break;
			case R.id.order_flag3:
				orderByFlag = "price";
				orderByDesc = "asc";
				orderText1.setTextColor(Color.parseColor("#aaaaaa"));
				orderText2.setTextColor(Color.parseColor("#aaaaaa"));
				orderText3.setTextColor(Color.parseColor("#ff6c0d"));
				reloadGoods();
				break;
			case R.id.stick:
				// Setting the same adapter again returns the list to its top, and then the button
				// is hidden.
				listView.setAdapter(goodsAdapter);
				listView.scrollBy(0, 0);
				stickButton.setVisibility(View.GONE);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_foods_mall_cooper_layout);
		initViews();
		// When logged out, only the empty layout with its login button shows, and no data is
		// requested until a later logged-in resume.
		if (LoginManager.isLoggedIn()) {
			initData();
			emptyLayout.setVisibility(View.GONE);
			mainActivityLayout.setVisibility(View.VISIBLE);
			updateCartCount();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mainActivityLayout.setVisibility(View.GONE);
		}

		// A translucent status bar needs API 19 or later; on older devices the window flag is left
		// untouched.
		if (Build.VERSION.SDK_INT >= 19) {
			setWindowTranslucent(true);
		}
		
		SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
		tintHelper.setStatusBarVisible(true);
		tintHelper.setNavBarVisible(true);
		tintHelper.setStatusBarAlpha(0.0f);

		// Broadcasts with this action reach refreshReceiver until onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter(
				"com.teltenex.app.adapter.FoodsCooperItemAdapter");
		registerReceiver(refreshReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the detail-return flag so a later instance does not skip its reload.
		PrefsUtil.putString2("isDetailBack", "no");
		unregisterReceiver(refreshReceiver);
	}

	/**
	 * Created together with the activity, so it already exists when onCreate registers it.
	 */
	BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	@Override
	public void onResume() {
		// detailBack starts as no, so the preference is read on every resume unless the field
		// holds an empty string.
		if (!"".equals(detailBack)) {
			detailBack = PrefsUtil.getString2("isDetailBack");
		}
		if (LoginManager.isLoggedIn()) {
			// The first logged-in resume loads the data only if onCreate, logged out, did not;
			// reloading starts from the second. Coming back from a detail page skips the reload
			// once and clears the flag.
			if (!"yes".equals(detailBack)) {
				if (firstResume) {
					firstResume = false;
					if (!dataLoaded) {
						initData();
					}
				} else {
					reloadGoods();
				}
			}else{
				PrefsUtil.putString2("isDetailBack","no");
				detailBack = "no";
			}
			// The cart badge is refreshed on every logged-in resume, including a return from a
			// detail page.
			updateCartCount();
			emptyLayout.setVisibility(View.GONE);
			mainActivityLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mainActivityLayout.setVisibility(View.GONE);
		}

		// When a phone number is stored under old_ping and differs from the current user's, the
		// stored value is replaced and the activity closes.
		String ping = PrefsUtil.getString2("old_ping");
		if (!ping.equals("") && !ping.equals(UserInfo.getPhone())) {
			PrefsUtil.putString2("old_ping", UserInfo.getPhone());
			finish();
		}

		super.onResume();
	}
}
