/*
 * Lists the user's quick-pay orders page by page, with a payment-type filter. onCreate builds the
 * three filter choices, wires the pull-to-refresh list to its adapter and listeners, and loads the
 * first page. loadOrders either restarts at page 1 with an empty list or moves to the next page,
 * and OrderListCallback2 handles each reply. The filter popup shows statusTypes in a grid whose
 * clicks go to StoreItemClickListener.
 */
package com.teltenex.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.OrderListAdapter2;
import com.teltenex.app.model.IdNameEntry;
import com.teltenex.app.model.OrderRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的买单记录：按支付方式筛选，上拉加载下一页。
 */
public class QuickPayOrderActivity extends BaseActivity {
	List<OrderRecord> orders = new ArrayList<OrderRecord>();
	OrderListAdapter2 orderAdapter;
	PullToRefreshListView orderListView;
	LinearLayout emptyLayout;
	// 支付方式筛选，"" 为全部
	String payType = "";
	/**
	 * Page of the latest request, starting at 1; loadOrders sets it before each request.
	 */
	int pageNum = 1;
	List<IdNameEntry> statusTypes = new ArrayList<IdNameEntry>();
	PopupWindow statusPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_myorder_activity);
		initTitle("我的买单");
		setMenuText("筛选");
		setMenuVisible(true);
		setMenuClickListener(new QuickPayOrderClickListener(this));

		try {
			// Filter choices as id/name pairs; the empty id stands for all payment types and
			// matches payType's initial value.
			JSONArray types = new JSONArray("[{id:'',name:'全部'},{id:'1',name:'钱包支付'},{id:'2',name:'支付宝支付'}]");
			for (int i = 0; i < types.length(); i++) {
				statusTypes.add(new IdNameEntry(types.optJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		orderListView = (PullToRefreshListView) findViewById(R.id.lstv);
		orderAdapter = new OrderListAdapter2(this, R.layout.yxt_quick_order_item_layout);
		orderAdapter.setItems(orders);
		orderListView.setAdapter(orderAdapter);
		// BOTH turns on pulling down and pulling up, each reported to PullRefreshListener.
		orderListView.setMode(Mode.BOTH);
		orderListView.setOnRefreshListener(new PullRefreshListener(this));
		orderListView.setOnItemClickListener(new OrderItemClickListener2(this));
		loadOrders(payType, true);
	}

	/**
	 * The payType argument shadows the field, and only the argument goes into the request.
	 * Example: after the first load pageNum is 1. A call with reset false asks for page 2 and
	 * keeps the current orders, while reset true clears them and asks for page 1 again; each page
	 * asks for 10 orders.
	 */
	final void loadOrders(String payType, boolean reset) {
		if (reset) {
			pageNum = 1;
			orders.clear();
		} else {
			pageNum += 1;
		}
		requestParams = new JSONObject();
		try {
			requestParams.put("payType", payType);
			requestParams.put("pageNum", pageNum);
			requestParams.put("pageSize", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new OrderListCallback2(this).request("getQuickOrderList", requestParams);
	}

	final void showStatusPopup() {
		View layout = ImageUtil.inflate(R.layout.yxt_status_type_pop, null, false);
		GridView gview = (GridView) layout.findViewById(R.id.status_type_grid);
		gview.setAdapter(new StoreItemAdapter(this, this, statusTypes, R.layout.yxt_status_type_item_layout, new String[] {}, new int[] {}));
		gview.setOnItemClickListener(new StoreItemClickListener(this));

		// A new popup is built on every call and stored in statusPopup, replacing any earlier
		// reference.
		statusPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		statusPopup.setOutsideTouchable(true);
		// A PopupWindow dismisses on outside touches only when it has a background, so an empty
		// drawable is set for that.
		statusPopup.setBackgroundDrawable(new BitmapDrawable());
		statusPopup.setFocusable(true);
		// Drops the popup down 1 dp below the title bar, converted to pixels for the screen
		// density.
		statusPopup.showAsDropDown(findViewById(R.id.yxt_order_title), 0, DPIUtil.dip2px(1.0f));
	}
}
