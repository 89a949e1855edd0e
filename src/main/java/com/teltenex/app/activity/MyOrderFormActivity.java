/*
 * Shows the user's orders in a pull-to-refresh list with a "filter" popup of status types.
 * onCreate builds the views and adapters, then requests the status types. Each onResume reloads
 * page one of the full list. Order loads put their values into the inherited requestParams, which
 * loadStatusTypes replaces with a new object, and they keep pageNum and orderList for
 * OrderListCallback to fill. Because keys stay in requestParams between calls, each load
 * overwrites typeId, statusId, location and pageNum.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.MySimpleAdapter;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.OrderListAdapter;
import com.teltenex.app.model.IdNameItem;
import com.teltenex.app.model.OrderSummary;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFormActivity extends BaseActivity {
	private RelativeLayout titleLayout;
	LinearLayout emptyLayout;
	private TextView emptyText;
	
	PullToRefreshListView listView;
	private MySimpleAdapter statusTypeAdapter ;
	
	PopupWindow statusPopup;
	private final String tag2 = "MyOrderForm";
	// 订单状态
	public int typeId = 1;
	public int statusId = 0;
	
	int pageNum = 1;
	List<IdNameItem> typeList = new ArrayList<IdNameItem>();
	List<OrderSummary> orderList = new ArrayList<OrderSummary>();
	
	OrderListAdapter adapter;
	
	private void loadStatusTypes() {
		// Assigning a new object here also gives loadOrderForms the params it later writes into,
		// because onCreate runs before onResume.
		requestParams = new JSONObject();
        try {
        	requestParams.put("location", "order_statusTypeList$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderStatusTypesCallback cb = new OrderStatusTypesCallback(this);
        cb.request("getOrderStatusTypeList", requestParams);
	}
	
	// type 1:按分类, 2:按状态, 其他:全部
	final void loadOrderForms(int typeId,int statusId ,boolean runNow,final int type) {
		this.typeId = typeId;
		this.statusId = statusId;
		try {
        	  requestParams.put("typeId", this.typeId);
        	  requestParams.put("statusId", this.statusId);
        	  if(type==1) {
        		  requestParams.put("location", "order_classifyOrderForm$value$"+this.typeId);
        	  } else if(type==2) {
        		  requestParams.put("location", "order_stateOrderForm$value$"+this.statusId);
        	  } else {
        		  requestParams.put("location", "order_mineOrderFormList$value$");
        	  }
        	  if(runNow) {
        		  pageNum = 1;
        		  orderList.clear();
        		  // Both the backing list and the adapter are cleared, and the adapter is null
        		  // until setupList runs. This is safe here only because onResume follows
        		  // onCreate.
        		  adapter.clear();
        	  } else {
        		  pageNum += 1;
        	  }
        	  requestParams.put("pageNum", pageNum);
	      } catch (JSONException e) {
	          e.printStackTrace();
	      }
	      OrderListCallback cb= new OrderListCallback(this);
	      cb.request("getOrderFormList", requestParams);
	}
	private void initViews() {
		emptyLayout = (LinearLayout)findViewById(R.id.empty_layout);
		emptyText = (TextView)findViewById(R.id.empty_text);
		emptyText.setText("你还没有订单哦~");
		
		titleLayout = (RelativeLayout) findViewById(R.id.yxt_order_title);
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}
	
	
	private void setupList() {
		adapter = new OrderListAdapter(this, R.layout.yxt_order_item_layout);
		// The adapter is given the same list instance, so when the callback adds to orderList the
		// adapter sees the new orders.
		adapter.setItems(orderList);
		// The adapter receives typeId only once, at setup. Later changes made by loadOrderForms do
		// not reach it from here.
		adapter.setTypeId(typeId);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new OrderRefreshListener(this));
		// The grid adapter holds typeList by reference, so entries added to it later show up the
		// next time the popup is built.
		statusTypeAdapter = new OrderTypeAdapter(this,this,typeList,R.layout.yxt_status_type_item_layout,new String[]{}, new int[]{});
	}
	
	/**
	 * A new PopupWindow is built on each call and replaces the one in statusPopup, so the grid
	 * always uses the current statusTypeAdapter.
	 */
	final void showStatusPopup() {
	    View layout = ImageUtil.inflate(R.layout.yxt_status_type_pop, null, false);
	    GridView gview = (GridView) layout.findViewById(R.id.status_type_grid);
	    gview.setAdapter(statusTypeAdapter);
	    gview.setOnItemClickListener(new OrderTypeClickListener(this));
	    	    
	    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
	    // The popup spans the full display width, and its height fits the grid.
	    statusPopup = new PopupWindow(layout,wm.getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT);
	    statusPopup.setOutsideTouchable(true);
	    // On older platform versions a popup closes on an outside touch only if it has a
	    // background, so an empty drawable is set.
	    statusPopup.setBackgroundDrawable(new BitmapDrawable());
	    statusPopup.setFocusable(true);
	    // The popup opens under the title bar, 1dp lower, with dip2px converting that to pixels
	    // for the device.
	    statusPopup.showAsDropDown(titleLayout, 0, DPIUtil.dip2px(1.0f));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ImageUtil.inflate(R.layout.yxt_myorder_activity, null));
		
		initTitle("我的订单");
		showBackButton();
		setMenuText("筛选");
		setMenuVisible(true);
		setMenuClickListener(new MyOrderFormClickListener(this));
		
		initViews();
		setupList();
		loadStatusTypes();
	}

	@Override
	public void onResume() {
		
		// Type 3 takes the "all orders" branch and restarts at page one. The current typeId and
		// statusId are still sent.
		loadOrderForms(this.typeId,this.statusId,true,3);
		super.onResume();
	}

	
}
