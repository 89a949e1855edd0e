/*
 * Read-only view of a placed order. onCreate binds the views, then requestDetail reads orderId and
 * orderType from the intent and sends "getOrderDetailInfo" to a callback that holds this activity.
 * fillDetail writes one Order into the views, showing or hiding optional sections. The item list
 * gets an adapter only for orderType 1.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.ProductListAdapter;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.model.DispatchInfo;
import com.teltenex.app.model.Order;
import com.teltenex.app.utils.CommonUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderDetailShowActivity extends BaseActivity {
	private ListView itemListView;
	private ProductListAdapter detailAdapter;
	private TextView nameText;
	private TextView telText;
	private TextView addressText;
	private TextView descText;
	private TextView ticketText;
	private TextView phoneNumText;
	private LinearLayout paiNumLayout;
	private LinearLayout payTypeLayout;
	private TextView payTypeText;
	private LinearLayout descLayout;
	private RelativeLayout pointLayout;
	private TextView pointText;
	private TextView transportCostsText;
	private TextView sumText;
	private TextView transportStyleText;
	private TextView orderIdText;
	private TextView cooperNameText;
	private LinearLayout addressLayout;
	private View addressLine;
	private View ticketLayout;
	private ImageView cooperImg;

	private List orderItems = new ArrayList();
	private List itemList = new ArrayList();
	
	/**
	 * Set from the intent in requestDetail; it decides in fillDetail whether items are listed.
	 */
	int orderType;
	int unusedIndex = 0;
	
	Order detailInfo = new Order();

	/**
	 * Must run before requestDetail, which writes into orderIdText.
	 */
	private void needsActivityRegistration() {
		itemListView = (ListView) findViewById(R.id.lstv);
		nameText = (TextView) findViewById(R.id.name);
		telText = (TextView) findViewById(R.id.tel);
		addressText = (TextView) findViewById(R.id.address);
		descText = (TextView) findViewById(R.id.desc);
		ticketText = (TextView) findViewById(R.id.ticket);
		phoneNumText = (TextView) findViewById(R.id.phone_num);
		ticketLayout = (View)findViewById(R.id.ticket_layout);
		paiNumLayout = (LinearLayout) findViewById(R.id.paiNum);
		payTypeLayout = (LinearLayout) findViewById(R.id.pay_type_layout);
		payTypeText = (TextView)findViewById(R.id.pay_type);
		pointLayout = (RelativeLayout)findViewById(R.id.point_layout);
		pointText = (TextView)findViewById(R.id.point);
		transportCostsText = (TextView) findViewById(R.id.transport_costs);
		descLayout = (LinearLayout) findViewById(R.id.desc_layout);
		sumText = (TextView) findViewById(R.id.sum);
		transportStyleText = (TextView)findViewById(R.id.transport_style);
		orderIdText = (TextView)findViewById(R.id.order_id);
		cooperNameText = (TextView)findViewById(R.id.cooper_name);
		addressLayout = (LinearLayout)findViewById(R.id.address_layout);
		addressLine = (View)findViewById(R.id.address_line);
		cooperImg = (ImageView)findViewById(R.id.cooper_img);
		
	}

	/**
	 * Expects usedTickets and paidanItems to be non-null, since size() is called on both. Sections
	 * are only ever made visible or hidden here, never reversed, so each starts from its layout
	 * default.
	 */
	void fillDetail(Order orderInfo) {
		if (orderType == 1) {
			// An empty or null item list keeps the previous orderItems.
			if (orderInfo.items != null && !orderInfo.items.isEmpty()) {
				orderItems = orderInfo.items;
			}
			detailAdapter = new ProductListAdapter(this, R.layout.yxt_order_detail_list_item_new);
			detailAdapter.setItems(orderItems);
			itemListView.setAdapter(detailAdapter);
		}
		itemList = orderInfo.usedTickets;
		if (itemList.size() != 0) {
			// The loop breaks after the first entry, so only the first coupon is shown. For
			// example, coupons of 500 and 300 display "-￥" with formatCents(500).
			for (int i = 0; i < itemList.size(); i++) {
				CouponItem ticketInfo = (CouponItem) itemList.get(i);
				ticketText.setText("-￥"+CommonUtil2.formatCents(ticketInfo.money));
				break;
			}
			
		} else {
			ticketText.setText("-￥"+CommonUtil2.formatCents(0));
		}
		
		pointText.setText("-￥"+CommonUtil2.formatCents(orderInfo.integralMoney));
		nameText.setText(orderInfo.name);
		telText.setText(orderInfo.phone);
		addressText.setText(orderInfo.school+" "+orderInfo.dormRoom+" "+orderInfo.dormNo);

		cooperNameText.setText(orderInfo.shopName);
		
		transportCostsText.setText("￥"+CommonUtil2.formatCents(orderInfo.transportCostsNew));
		sumText.setText("实付：￥ "+CommonUtil2.formatCents(orderInfo.amount));
		transportStyleText.setText(orderInfo.sendteamName);
		
		if (orderInfo.paidanItems.size() != 0) {
			paiNumLayout.setVisibility(View.VISIBLE);
			// As with coupons, only the first dispatch entry's mobile number is shown.
			for (int i = 0; i < orderInfo.paidanItems.size(); i++) {
				DispatchInfo dispatchInfo = (DispatchInfo) orderInfo.paidanItems.get(i);
				phoneNumText.setText(dispatchInfo.dispatchMobile);
				break;
			}
		}

		if (orderInfo.payType != null && !"".equals(orderInfo.payType)) {
			payTypeLayout.setVisibility(View.VISIBLE);
			payTypeText.setText(orderInfo.payTypeName);
		}
		
		if (orderInfo.desc != null && !"".equals(orderInfo.desc)) {
			descText.setText(orderInfo.desc);
		} else {
			descText.setText("");
		}
		
		CommonUtil2.loadImageScaled(this, orderInfo.typeImgUrl, cooperImg);
		
		// Delivery type "2" hides the address row and its divider.
		if (orderInfo.sendType != null && "2".equals(orderInfo.sendType)) {
			addressLayout.setVisibility(View.GONE);
			addressLine.setVisibility(View.GONE);
		}
	}

	private void requestDetail() {
		Intent intent = getIntent();
		String orderId = intent.getStringExtra("orderId");
		orderIdText.setText(orderId);
		// Defaults to -1 when the extra is absent; that value is also sent as typeId.
		orderType = intent.getIntExtra("orderType", -1);
		try {
			// The parameters are filled even when orderId is empty, but the request is sent only
			// when it is non-empty.
			requestParams.put("orderId", orderId);
			requestParams.put("typeId", String.valueOf(orderType));
			requestParams.put("location", "order_detailInfo$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(orderId)) {
			new OrderDetailShowCallback(this).request("getOrderDetailInfo", requestParams);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_detail_show_layout);
		initTitle("订单详情");
		needsActivityRegistration();
		requestDetail();
	}

}
