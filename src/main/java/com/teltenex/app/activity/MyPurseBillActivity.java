/*
 * Shows wallet bill history with two tabs and a pull-to-refresh list loaded 10 entries at a time.
 * Each tab has its own listener, which holds this activity. loadBills writes the query into the
 * inherited requestParams and hands it to BillListCallback with "getWalletHis". The activity
 * tracks paging in pageNum.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.PurseListAdapter;
import com.teltenex.app.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyPurseBillActivity extends BaseActivity implements View.OnClickListener{
	PullToRefreshListView listView;
	ImageView rechargeLine, consumeLine;
	View rechargeTab, consumeTab;
	/**
	 * Static, so every instance shares the same page size of 10.
	 */
	private static int pageSize = 10;
	private int pageNum = 1;
	
	List billList = new ArrayList();
	
	int currentType = 1;
	PurseListAdapter adapter;
	@Override
	public void onClick(View v) {
		
	}
	
	
	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.bill_list);
		rechargeLine = (ImageView) findViewById(R.id.line1);
		consumeLine = (ImageView) findViewById(R.id.line2);
		rechargeTab = findViewById(R.id.mypurse_recharge_bill);
		consumeTab = findViewById(R.id.mypurse_consume_bill);
		rechargeTab.setOnClickListener(new BillTabIncomeListener(this));
		consumeTab.setOnClickListener(new BillTabExpenseListener(this));
		// Runs the recharge tab's listener during setup, so that tab is selected when the screen
		// opens.
		rechargeTab.performClick();
	}
	
private void setupList() {
		adapter = new PurseListAdapter(this, R.layout.yxt_mypurse_bill_list_item);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new BillRefreshListener(this));
	}
	
	/**
	 * refresh 1 loads the next page; any other value restarts at page 1 and clears the adapter.
	 * Only refresh 0 also clears billList and notifies the adapter. For example, a first load
	 * sends pageNum 1, and a following call with refresh 1 sends 2.
	 */
	public void loadBills(int type,int refresh) {
		try {
			requestParams.put("type", type);
			requestParams.put("pin", UserInfo.getPhone());
			requestParams.put("pageSize", pageSize);
			requestParams.put("location", "mine_purseBill$value$");
			if(refresh==1) {
				// 加载更多
				pageNum+=1;
				requestParams.put("pageNum",pageNum);
			} else {
				pageNum = 1;
				adapter.clear();
				requestParams.put("pageNum", pageNum);
			}
			if(refresh==0) {
				 billList.clear();
				 adapter.clear();
				 adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new BillListCallback(this).request("getWalletHis",requestParams);
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_mypurse_bill_activity);
		
		initTitle("账单");
		initViews();
		setupList();
		
		// First load uses type 2 with refresh 0, so the list starts empty at page one.
		loadBills(2,0);
	}

}
