/*
 * Shows a paged, sortable goods list with a category drop list and a keyword search; logged-out
 * users get an empty layout with a login button instead. onCreate binds the views and, when logged
 * in, requests the type list and wires the category list. loadFirstPage builds page-1 requests and
 * loadGoods builds paging requests; each writes a fresh JSON object into requestParams2 and hands
 * it to a callback object. The fields isSearching, hasSecondType, goodsType, goodsSecondType,
 * searchKeyword, orderByFlag and orderByDesc decide what each request carries, so they must be set
 * before a load starts. A receiver for the "GoodsActivity" action is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.CategoryExpandableAdapter2;
import com.teltenex.app.adapter.GoodsCartAdapter;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page size sent in every goods request; it is static, so all instances share it.
	 */
	private static int pageSize = 10;

	ImageView deleteButton;
	TextView searchText;
	EditText searchEdit;
	public PullToRefreshListView listView;
	public RelativeLayout mainLayout;
	public RelativeLayout mainActivity;

	String goodsType;
	String goodsSecondType;
	/**
	 * 1-based page counter used only by loadGoods, which increments it for the next page or resets
	 * it to 1. loadFirstPage always sends page 1 but leaves this field unchanged.
	 */
	int pageNum = 1;

	String orderField = "saleQuantity";
	String orderDirection = "desc";
	private TextView orderText1;
	private TextView orderText2;
	private TextView orderText3;
	private RelativeLayout orderFlag1Layout;
	private RelativeLayout orderFlag2Layout;
	private RelativeLayout orderFlag3Layout;
	LinearLayout orderFlagLayout;
	LinearLayout leftLayout;
	private ImageView stickButton;
	private int itemCount = 0;

	private LinearLayout searchLayout;
	ExpandableListView sortList;

	public GoodsCartAdapter goodsAdapter;
	CategoryExpandableAdapter2 sortAdapter;

	List<CategoryGroup> goodsList = new ArrayList();
	String searchKeyword;

	/**
	 * Replaced with a new object at the start of each request builder, so it holds the parameters
	 * of the latest request.
	 */
	public JSONObject requestParams2 = new JSONObject();

	// 放置type的list：
	List dropList = new ArrayList();
	RelativeLayout searchFrame;
	private LinearLayout cancelLayout;

	/**
	 * When true, loads send searchKeyword instead of the category fields. The delete button sets
	 * it back to false.
	 */
	boolean isSearching = false;
	boolean isLoading = false;
	/**
	 * When true, category loads also send goodsSecondType, and loadFirstPage builds its location
	 * from it.
	 */
	boolean hasSecondType = false;

	private boolean isReady = false;

	LinearLayout emptyLayout;
	private TextView emptyLoginButton;

	private LinearLayout noticeLayout;

	/**
	 * The three sort tabs set this pair to sort/desc, price/desc and price/asc. The default
	 * matches the first tab.
	 */
	private String orderByFlag = "sort";
	private String orderByDesc = "desc";

	/**
	 * Must run after setContentView, because every lookup searches the inflated layout. It
	 * registers this activity as the click listener for search, cancel, delete, notice,
	 * back-to-top and the three sort tabs.
	 */
	private void bindViews() {
		searchText = (TextView) findViewById(R.id.search_text);
		searchFrame = (RelativeLayout) findViewById(R.id.search_frame);
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(this);
		cancelLayout = (LinearLayout) findViewById(R.id.cancel_layout);
		cancelLayout.setOnClickListener(this);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		mainActivity = (RelativeLayout) findViewById(R.id.main_activity);
		orderFlagLayout = (LinearLayout) findViewById(R.id.order_flag_layout); // 综合排序 销量
																				// 价格的布局
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		deleteButton = (ImageView) findViewById(R.id.delete_button); // ×删除输入的内容
		deleteButton.setOnClickListener(this);
		noticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
		noticeLayout.setOnClickListener(this);
		stickButton = (ImageView) findViewById(R.id.stick);
		stickButton.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnFocusChangeListener(new GoodsSearchFocusListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit
				.setOnEditorActionListener(new GoodsSearchEditorActionListener(
						this));

		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		leftLayout = (LinearLayout) findViewById(R.id.left_layout);
		orderFlag1Layout = (RelativeLayout) findViewById(R.id.order_flag1); // 综合排序
		orderFlag1Layout.setOnClickListener(this);
		orderFlag2Layout = (RelativeLayout) findViewById(R.id.order_flag2);
		orderFlag2Layout.setOnClickListener(this);
		orderFlag3Layout = (RelativeLayout) findViewById(R.id.order_flag3); // 价格
		orderFlag3Layout.setOnClickListener(this);
		orderText1 = (TextView) findViewById(R.id.order_text1); // 综合排序字样
		orderText2 = (TextView) findViewById(R.id.order_text2);
		orderText3 = (TextView) findViewById(R.id.order_text3);

		goodsAdapter = new GoodsCartAdapter(this,
				R.layout.yxt_goods_list_item, this);

		goodsAdapter.setBackToTopView(stickButton);
		listView.setAdapter(goodsAdapter);
		// Only a pull at the bottom of the list triggers GoodsRefreshListener, which is the paging
		// gesture.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new GoodsRefreshListener(this));

		sortAdapter = new CategoryExpandableAdapter2(this,
				R.layout.yxt_type_drop_item, R.layout.yxt_drop_second_list_item);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyLoginButton = (TextView) findViewById(R.id.empty_onlogin_btn);
		emptyLoginButton.setOnClickListener(new GoodsLoginClickListener(this));

	}

	/**
	 * Acts only while the search field has focus. Whitespace-only text counts as empty: "  " trims
	 * to "", so the clear button hides. INVISIBLE keeps its layout space.
	 */
	final void updateClearButton() {
		if (searchEdit != null && searchEdit.hasFocus()) {
			if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
				deleteButton.setVisibility(View.INVISIBLE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Runs only from the logged-in branch of onCreate. It requests the type list, then attaches
	 * the adapter and listeners to the category list.
	 */
	final void initData() {
		needsActivityRegistration();
		initSortList();
	}

	private void initSortList() {
		sortList = (ExpandableListView) findViewById(R.id.sort_list);
		sortList.setAdapter(sortAdapter);
		sortList.setOnGroupExpandListener(new GoodsGroupExpandListener(this));
		sortList.setOnChildClickListener(new GoodsChildClickListener(this));
	}

	// 获取typeList
	public void needsActivityRegistration() {
		// Fixed location and cooperative_id values are sent with the type-list request.
		requestParams2 = new JSONObject();
		try {
			requestParams2.put("location", "market_OrderTypeList$value$");
			requestParams2.put("cooperative_id", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new GoodsTypeCallback2(this).request("getGoodsTypeList_dd",
				requestParams2);
	}

	/**
	 * A direction of 1 requests the next page; any other value restarts at page 1 and empties the
	 * adapter first. Example: with pageNum at 2, loadGoods(1) sends pageNum 3, while loadGoods(0)
	 * sends 1.
	 */
	public void loadGoods(int direction) {
		requestParams2 = new JSONObject();
		try {
			requestParams2.put("pageSize", pageSize);
			// This key is written first for both modes. JSONObject.put replaces an existing key,
			// so the search branch below overwrites it.
			requestParams2.put("goodsType", goodsType);
			requestParams2.put("orderByFlag", orderByFlag);
			requestParams2.put("orderByDesc", orderByDesc);

			if (!isSearching) {
				requestParams2.put("goodsType", goodsType);
				if (hasSecondType) {
					requestParams2.put("goodsSecondType", goodsSecondType);
				}
			} else {
				// While searching, goodsType is sent as the number 1 instead of the selected type.
				requestParams2.put("goodsType", 1);
				requestParams2.put("goodsName", searchKeyword);
			}

			if (direction == 1) {
				pageNum++;
				requestParams2.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				goodsAdapter.clear();
				requestParams2.put("pageNum", pageNum);
			}
			// The location is fixed here, unlike loadFirstPage, which appends the type or keyword.
			requestParams2.put("location", "market_items$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new GoodsMoreCallback(this).request("getItems_dd", requestParams2);

	}

	public void onPageChanged(int index, int visibility) {

	}

	/**
	 * Always sends page 1. It neither clears the adapter nor resets pageNum. The location suffix
	 * comes from the second type if present, otherwise from goodsType, or from the keyword while
	 * searching. Example: goodsType "3" with no second type gives "market_classifyItems$value$3".
	 * In search mode goodsType is not sent.
	 */
	public void loadFirstPage() {
		requestParams2 = new JSONObject();
		try {
			requestParams2.put("pageSize", pageSize);
			requestParams2.put("pageNum", 1);
			requestParams2.put("orderByFlag", orderByFlag);
			requestParams2.put("orderByDesc", orderByDesc);

			if (!isSearching) {
				requestParams2.put("goodsType", goodsType);
				if (!hasSecondType) {
					requestParams2.put("location", "market_classifyItems$value$"
							+ goodsType);
				} else {
					requestParams2.put("location", "market_classifyItems$value$"
							+ goodsSecondType);
					requestParams2.put("goodsSecondType", goodsSecondType);
				}
			} else {
				requestParams2.put("goodsName", searchKeyword);
				requestParams2.put("location", "market_searchItems$value$"
						+ searchKeyword);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new GoodsListCallback2(this).request("getItems_dd", requestParams2);

	}

	@Override
	public void onClick(View view) {
		// Clicks closer together than CommonUtil2.isFastDoubleClick allows are dropped, which keeps a
		// double tap on a sort tab from firing two page-1 requests.
		if (CommonUtil2.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.stick:
			// Setting the adapter again returns the list to the top, which is how the back-to-top
			// button works. The button is then hidden.
			listView.setAdapter(goodsAdapter);
			listView.scrollBy(0, 0);
			stickButton.setVisibility(View.GONE);
			break;
		case R.id.search_layout: {
			// Swaps the main layout for the search frame, makes the field focusable, then shows
			// the soft keyboard. "input_method" is Context.INPUT_METHOD_SERVICE.
			mainLayout.setVisibility(View.GONE);
			searchFrame.setVisibility(View.VISIBLE);
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) searchEdit
					.getContext().getSystemService("input_method");
			inputManager.showSoftInput(searchEdit, 0);
			break;
		}
		case R.id.left_btn_layout:
			// Resets secondPosition to "0" before closing; the back key does the same before going
			// home.
			PrefsUtil.putString2("secondPosition", "0");
			finish();
			break;
		case R.id.delete_button:
			if (searchEdit != null) {
				// Leaves search mode and reloads page 1 of the category list before clearing the
				// text.
				isSearching = false;
				loadFirstPage();
				searchEdit.setText("");
				searchEdit.requestFocus();
			}
			break;
		case R.id.cancel_layout:
			// Hides the search frame without changing isSearching, so later loads still use the
			// keyword if one was active.
			searchFrame.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			searchText.setText("");
			break;
		case R.id.order_flag1:
			// The active tab turns orange (#ff6c0d) and the other two turn grey (#aaaaaa), then
			// page 1 is reloaded with the new order.
			orderByFlag = "sort";
			orderByDesc = "desc";
			orderText1.setTextColor(Color.parseColor("#ff6c0d"));
			orderText2.setTextColor(Color.parseColor("#aaaaaa"));
			orderText3.setTextColor(Color.parseColor("#aaaaaa"));
			loadFirstPage();
			break;
		case R.id.order_flag2:
			orderByFlag = "price";
			orderByDesc = "desc";

			orderText1.setTextColor(Color.parseColor("#aaaaaa"));
			orderText2.setTextColor(Color.parseColor("#ff6c0d"));
			orderText3.setTextColor(Color.parseColor("#aaaaaa"));
			loadFirstPage();
			break;
		case R.id.order_flag3:
			orderByFlag = "price";
			orderByDesc = "asc";
			orderText1.setTextColor(Color.parseColor("#aaaaaa"));
			orderText2.setTextColor(Color.parseColor("#aaaaaa"));
			orderText3.setTextColor(Color.parseColor("#ff6c0d"));
			loadFirstPage();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_goods_activity);
		bindViews();
		// No data is requested when logged out; only the empty layout with its login button is
		// shown.
		if (LoginManager.isLoggedIn()) {
			initData();
			emptyLayout.setVisibility(View.GONE);
			mainActivity.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mainActivity.setVisibility(View.GONE);
		}

		IntentFilter filter = new IntentFilter("GoodsActivity");
		// Registered whether or not the user is logged in; paired with unregisterReceiver in
		// onDestroy.
		registerReceiver(refreshReceiver, filter);
	}

	/**
	 * A field initializer runs before onCreate, so the receiver exists by the time it is
	 * registered.
	 */
	BroadcastReceiver refreshReceiver = new GoodsStockReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PrefsUtil.putString2("isHomeDetailBack", "no");
		unregisterReceiver(refreshReceiver);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// A back press while the adapter's popup is showing goes to the adapter to close it.
		// Otherwise the home screen is started instead of finishing, so this activity stays on its
		// stack. The method always returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && goodsAdapter.popupVisible) { // 如果属性选择框还显示，则关闭属性选择框
			goodsAdapter.onKeyDown(keyCode, event);

		} else if (!goodsAdapter.popupVisible && keyCode == KeyEvent.KEYCODE_BACK) {
			// 模拟按下Home键
			PrefsUtil.putString2("secondPosition", "0");
			Intent home = new Intent("android.intent.action.MAIN");
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory("android.intent.category.HOME");
			startActivity(home);
		}
		return false;

	}

	@Override
	public void onResume() {
		// 登录账号变化时关闭页面
		String old_ping = PrefsUtil.getString2("old_ping");
		// HomeActivity stores the phone under old_ping in onCreate. When a different account's
		// phone is now current, the new phone is stored and this screen closes.
		if (!old_ping.equals("")) {
			if (!old_ping.equals(UserInfo.getPhone())) {
				PrefsUtil.putString2("old_ping", UserInfo.getPhone());
				finish();
			}
		}
		super.onResume();
	}

}
