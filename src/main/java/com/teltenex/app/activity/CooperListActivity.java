/*
 * Lists cooperatives of one type in a pull-to-refresh list, with paging and an optional shop-name
 * search. The type comes from the "click_to_param" JSON extra, and setupList fires the first
 * request through requestList. Later pulls go through loadPage, which either pages forward or
 * restarts at page 1. Search text comes back from FoodMallSearchActivity through onActivityResult,
 * which reloads from page 1 with a shop_name filter. Both request paths read the shared pageNum,
 * type, searchActive and searchText fields.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.FoodsCooperAdapter;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.MarqueeTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CooperListActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout backLayout;
	private LinearLayout menuLayout2;
	/**
	 * Page last requested, counted from 1; every fresh load resets it to 1.
	 */
	private int pageNum=1;
	private static int pageSize=10;
	public LinearLayout mainLayout;
	public MarqueeTextView titleView2;
	PullToRefreshListView listView;
	private List pendingList=new ArrayList();
	private List cooperList=new ArrayList();
	public String type;
	private String searchText;
	private static int searchRequestCode=5;
	FoodsCooperAdapter adapter;
	public String cooperName;
	
	private void needsActivityRegistration(){
		Intent i = getIntent();
		// A missing extra or malformed JSON leaves type null, and JSON without a "type" key gives
		// an empty string through optString.
		if(i.getStringExtra("click_to_param")!=null){
			try {
				JSONObject json=new JSONObject(i.getStringExtra("click_to_param"));
				type=json.optString("type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Always requests page 1 through CooperListCallback. Unlike loadPage(0), it neither clears the
	 * adapter nor sends a location field.
	 */
	private void requestList(){
		requestParams=new JSONObject();
		try {
			requestParams.put("pageSize",pageSize);
			pageNum=1;
			requestParams.put("pageNum", pageNum);
			requestParams.put("type",type);
			if(searchActive){
				requestParams.put("shop_name",searchText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		CooperListCallback callback=new CooperListCallback(this);
		callback.request("getCooperativeList", requestParams);
	}
	
	private void initViews(){
		mainLayout=(LinearLayout) findViewById(R.id.main_layout);
		titleView2=(MarqueeTextView) findViewById(R.id.title);
		menuLayout2=(LinearLayout) findViewById(R.id.menuLayout);
		menuLayout2.setOnClickListener(this);
		
		listView=(PullToRefreshListView) findViewById(R.id.lstv);
		backLayout=(LinearLayout)findViewById(R.id.left_btn_layout);
		backLayout.setOnClickListener(new CooperListBackListener(this));
		
	}
	
	List<Cooperative> displayList=new ArrayList();
	boolean searchActive=false;
	private void setupList(){
		adapter=new FoodsCooperAdapter(this, R.layout.yxt_foods_mail_item_layout);
		listView.setAdapter(adapter);
        // Mode.BOTH turns on both the pull-down and the pull-up refresh gestures.
        listView.setMode(Mode.BOTH);
        listView.setOnItemClickListener(new CooperListItemClickListener(this));
        listView.setOnRefreshListener(new CooperListRefreshListener(this));
		requestList();
	}
	
	/**
	 * load==1 fetches the next page, so from pageNum 2 it sends 3. Any other value clears the
	 * adapter and restarts at page 1. The response goes to CooperListCallback2.
	 */
	public void loadPage(int load){
		requestParams=new JSONObject();
		try {
			requestParams.put("pageSize", pageSize);
			requestParams.put("location","bath_rechargeList$value$");
			requestParams.put("type", type);
			if(load==1){
				pageNum++;
				requestParams.put("pageNum", pageNum);
			}else{
				pageNum=1;
				adapter.clear();
				requestParams.put("pageNum", pageNum);
			}
			if(searchActive){
				requestParams.put("shop_name", searchText);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		CooperListCallback2 callback=new CooperListCallback2(this);
		callback.request("getCooperativeList", requestParams);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the search screen (request code 5) with a non-null
		// searchString starts a filtered reload. Once searchActive is set it stays set for later
		// pages.
		if(requestCode==searchRequestCode && resultCode==RESULT_OK){
			if(data.getStringExtra("searchString")!=null){
				searchActive=true;
				searchText=data.getStringExtra("searchString");
				requestList();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// Rapid repeat taps are dropped before any navigation happens.
		if(CommonUtil2.isFastDoubleClick()){
			return;
		}
		
		switch (v.getId()) {
		case R.id.menuLayout:
			Intent intent=new Intent(this, FoodMallSearchActivity.class);
			// The current search text is passed on so the search screen can fill it in.
			if(searchText!=null && !"".equals(searchText)){
				intent.putExtra("searchdata", searchText);
			}
			startActivityForResult(intent, searchRequestCode);
			break;
		case R.id.left_btn_layout:
			// Resets the stored secondPosition preference to "0" before closing.
			PrefsUtil.putString2("secondPosition","0");
			finish();
			break;
		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_cooper_list_layout);
		initViews();
		// type must be read before setupList sends the first request, and the views must be bound
		// before the list is set up.
		needsActivityRegistration();
		setupList();
	}
	
}
