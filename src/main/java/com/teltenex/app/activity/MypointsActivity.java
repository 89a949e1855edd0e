/*
 * Shows the user's points screen, with a rolling point total, a record list and an empty-state
 * area. onCreate inflates the layout, binds the views and title-bar menu, and attaches an adapter
 * to the list. Every onResume sends a "getIntegralAndList" request to a callback that holds this
 * activity, so the data is fetched again each time the screen comes back to the foreground.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.PointListAdapter;
import com.teltenex.app.model.ActivityRoutes;
import com.teltenex.app.view.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MypointsActivity extends BaseActivity {
	
	ActivityRoutes pointsData;
	String clickToCode;
	String clickToParam;
	String clickToReq;
	String picUrl;
	public JSONObject requestJson;
	
	//views
	RiseNumberTextView pointsView;
	ListView pointList;
	PointListAdapter pointAdapter;
	List pointItems = new ArrayList();
	LinearLayout emptyLayout;
	ImageView pointsImage;
	private TextView emptyText;
	private TextView getPointButton;
	
	/**
	 * Builds a new request body on every call. If put throws, the exception is only printed and
	 * the request is still sent, without the location entry.
	 */
	private void requestPoints() {
		requestJson = new JSONObject();
		try {
			requestJson.put("location", "bath_rechargeList$value$");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		new PointsInfoCallback(this).request("getIntegralAndList", requestJson);
	}
 	
	/**
	 * Needs pointList, which needsActivityRegistration looks up first. The adapter gets no items
	 * here.
	 */
	private void initAdapter(){
		pointAdapter = new PointListAdapter(this,R.layout.yxt_point_list_item);
		pointList.setAdapter(pointAdapter);
	}
	

	/**
	 * Uses findViewById, so it must run after setContentView in onCreate.
	 */
	public void needsActivityRegistration(){
		initTitle("我的积分");
		setBackButtonVisible(true);
		setMenuVisible(true);
		setMenuText("积分规则");
		setMenuClickListener(new PointsRuleClickListener(this));
		pointsView = (RiseNumberTextView) findViewById(R.id.points);
		pointList = (ListView) findViewById(R.id.point_list);
		emptyLayout = (LinearLayout)findViewById(R.id.empty_layout);
		pointsImage = (ImageView)findViewById(R.id.points_click_image);
		pointsImage.setOnClickListener(new PointsItemClickListener(this));
		emptyText = (TextView)findViewById(R.id.empty_text);
		emptyText.setText("你还没有积分记录哦~");
		getPointButton = (TextView)findViewById(R.id.get_point_new);
		getPointButton.setOnClickListener(new PointsDrawClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_mypoint_layout);
		needsActivityRegistration();
		// Must follow needsActivityRegistration, because setAdapter needs pointList to be
		// non-null.
		initAdapter();
		pointsData = new ActivityRoutes();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running this here rather than in onCreate refreshes the points after returning from any
		// screen opened from this one.
		requestPoints();
	}

}
