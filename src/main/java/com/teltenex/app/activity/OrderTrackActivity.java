/*
 * Shows the tracking for one order. onCreate reads orderitem_id, wires pull-to-refresh through
 * OrderTrackRefreshListener and the order summary tap through OpenOrderDetailClickListener, then
 * calls requestTrack. requestTrack sends getOrderTrack with that id to OrderTrackDataCallback.
 * addTrackItems replaces the step rows with one text row per status, in the order given.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.TrackStatus;
import com.teltenex.app.model.TrackedOrder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单跟踪：订单概要和按 sort 排好的每一步状态，下拉刷新。
 */
public class OrderTrackActivity extends BaseActivity {
	String orderItemId;
	TrackedOrder orderDetail;

	PullToRefreshScrollView scrollView;
	TextView orderIdView;
	TextView orderTimeView;
	ImageView orderImageView;
	TextView paymentView;
	TextView statusView;
	private LinearLayout trackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_track_layout);
		initTitle("订单跟踪");

		// The extra read here is orderitem_id, and requestTrack sends this value under the key
		// orderId.
		orderItemId = getIntent().getStringExtra("orderitem_id");
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
		scrollView.setOnRefreshListener(new OrderTrackRefreshListener(this));
		orderIdView = (TextView) findViewById(R.id.order_id);
		orderTimeView = (TextView) findViewById(R.id.order_time);
		orderImageView = (ImageView) findViewById(R.id.order_image);
		paymentView = (TextView) findViewById(R.id.order_payment);
		statusView = (TextView) findViewById(R.id.order_status);
		trackLayout = (LinearLayout) findViewById(R.id.track_layout);
		findViewById(R.id.order_layout).setOnClickListener(new OpenOrderDetailClickListener(this));
		requestTrack();
	}

	final void requestTrack() {
		// The params are rebuilt on each call, so every refresh sends only the one orderId key.
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderItemId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new OrderTrackDataCallback(this).request("getOrderTrack", requestParams);
	}

	final void addTrackItems(List<TrackStatus> items) {
		// Old rows are removed first, so calling this again replaces the list instead of appending
		// to it. An empty list leaves the section blank.
		trackLayout.removeAllViews();
		for (TrackStatus item : items) {
			// The row is inflated with trackLayout as parent but not attached, so it gets that
			// layout's params and is added explicitly below. The item layout's root must be a
			// TextView for this cast to work.
			TextView row = (TextView) getLayoutInflater().inflate(R.layout.yxt_order_track_item, trackLayout, false);
			// Rows take the list's order. Nothing here sorts them.
			row.setText(item.statusMsg);
			trackLayout.addView(row);
		}
	}
}
