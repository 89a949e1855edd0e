/*
 * Order confirmation screen. It takes cart items and a store from the intent, collects receiver
 * details, a delivery type and place, and a coupon and points choice, then submits the order.
 * onCreate creates orderData, and loadIntentData copies the items into it, builds the list adapter
 * and sends the delivery-type request. Only then does initViews bind the views, because it needs
 * both that adapter and the store. Server replies reach callback classes that each hold this
 * activity. The chosen coupon comes back through onActivityResult, which recomputes the displayed
 * price. submitOrder validates the form and posts orderData as JSON.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.SpecListAdapter;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.model.FruitItem;
import com.teltenex.app.model.OrderBean;
import com.teltenex.app.model.OrderRequest;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.TwoButtonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivy extends BaseActivity implements View.OnClickListener {

	private ListView orderListView;
	private EditText nameEdit;
	private EditText telEdit;
	private RelativeLayout dormRoomSelect;
	private RelativeLayout transInfoSelect;
	TextView dormRoom;
	private EditText dormNoEdit;
	private EditText descEdit;
	private SpecListAdapter orderAdapter;
	private TextView submitButton;
	ImageView rightIcon;
	ImageView transRightIcon;
	private List orderItems = new ArrayList();
	private OrderRequest orderRequest;
	private JSONObject requestJson;
	private PopupWindow dormPopup = null;
	private PopupWindow transPopup = null;
	TextView pointDeduction;
	ToggleButton pointToggle;
	TextView transportNum;
	TextView transportNumText;

	TextView transInfo;

	RelativeLayout ticketLayout;
	RelativeLayout pointLayout;

	TextView discountText;
	TextView originalPrice;
	TextView preferentialPrice;
	
	RelativeLayout noticeLayout;
	TextView noticeText;
	RelativeLayout transportLayout;
	
	private TextView schoolText;
	
	TwoButtonDialog dialog;
	
	LinearLayout transLayout;
	
	List dormRoomList = new ArrayList();
	List sendTypeList = new ArrayList();
	int discountIndex = 0;
	OrderBean orderData;
	String favorableType;

	/**
	 * -1 means no coupon is chosen. submitOrder, onClick and the "no coupon" result all rely on
	 * this value.
	 */
	int ticketId = -1;
	int ticketMoney;
	int pointsAvailable = 0;
	int unusedCount = 0;
	/**
	 * Undiscounted order total. It is sent unchanged as orderData.amount, and the displayed price
	 * is derived from it by subtracting points and coupon money.
	 */
	int totalPrice = 0;
	/**
	 * The value 1 makes the dorm building and room fields required in validateInput and
	 * submitOrder.
	 */
	int sendType;
	String cooperInfo;
	
	int unusedFlag = 0;
	
	private TextView cooperName;
	private ImageView cooperImg;
	private ImageView cooperTagImg;
	CartStore cooperInfo2;
	String dialogMessage;
	
	String savedName = "";
	ImageView getPointImg;
	
	String savedTel = "";
	private String ticketName = "";
	String selectedPage = "";
	
	Boolean usePoints = false;
	boolean ticketSelected = false;

	LinearLayout divide1;
	LinearLayout divide2;
	
	/**
	 * Requires orderAdapter and cooperInfo2, which loadIntentData sets first; otherwise the list
	 * gets a null adapter and the store lines throw.
	 */
	private void initViews() {
		orderListView = (ListView) findViewById(R.id.lstv);
		orderListView.setAdapter(orderAdapter);
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		transRightIcon = (ImageView) findViewById(R.id.trans_right_icon);
		dormRoomSelect = (RelativeLayout) findViewById(R.id.dorm_room_select);
		dormRoomSelect.setOnClickListener(this);
		transInfoSelect = (RelativeLayout) findViewById(R.id.trans_info_select);
		transInfoSelect.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.order_submit);
		submitButton.setOnClickListener(new IntegralPayClickListener(this));
		preferentialPrice = (TextView)findViewById(R.id.preferential_price);
		originalPrice = (TextView)findViewById(R.id.original_price);
		// setFlags replaces every paint flag, leaving only strike-through and anti-aliasing, so
		// the original price is drawn crossed out.
		originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		
		nameEdit = (EditText) findViewById(R.id.name);
		telEdit = (EditText) findViewById(R.id.tel);
		dormRoom = (TextView) findViewById(R.id.dorm_room);
		transInfo = (TextView) findViewById(R.id.trans_info);
		schoolText = (TextView)findViewById(R.id.school);
		dormNoEdit = (EditText) findViewById(R.id.dorm_no);
		descEdit = (EditText) findViewById(R.id.desc);
		
		
		// Pre-fills from the stored profile only when a value exists; otherwise the layout's
		// default text stays.
		if (!TextUtils.isEmpty(UserInfo.getRealname())) {
			nameEdit.setText(UserInfo.getRealname());
		}

		if (!TextUtils.isEmpty(UserInfo.getPhone())) {
			telEdit.setText(UserInfo.getPhone());
		}

		if (!TextUtils.isEmpty(UserInfo.getSchoolName())) {
			schoolText.setText(UserInfo.getSchoolName());
		}
		
		ticketLayout = (RelativeLayout) findViewById(R.id.ticket_layout);
		pointLayout = (RelativeLayout) findViewById(R.id.point_layout);
		ticketLayout.setOnClickListener(this);
		noticeLayout = (RelativeLayout) findViewById(R.id.notice_layout);
		
		noticeText = (TextView)findViewById(R.id.notice_layout_text);
		discountText = (TextView)findViewById(R.id.discount);
		transportLayout = (RelativeLayout) findViewById(R.id.transport_layout);
		pointDeduction = (TextView) findViewById(R.id.point_deduction);
		pointToggle = (ToggleButton) findViewById(R.id.mTogBtn);
		pointToggle.setOnCheckedChangeListener(new PointsCheckedChangeListener(this));
		transportNum = (TextView) findViewById(R.id.transport_num);
		transportNumText = (TextView) findViewById(R.id.transport_num_text);

		divide1 = (LinearLayout)findViewById(R.id.divide_1);
		divide2 = (LinearLayout)findViewById(R.id.divide_2);

		
		cooperImg = (ImageView)findViewById(R.id.cooper_img);
		// Reads cooperInfo2, which is set only when the "ordercooper" extra is present.
		CommonUtil2.loadImageScaled(this, cooperInfo2.typeImgUrl, cooperImg);	
		cooperTagImg = (ImageView)findViewById(R.id.cooper_tag_img);
		CommonUtil2.loadImageScaled(this, cooperInfo2.sendteamMarkUrl, cooperTagImg);
		cooperName = (TextView)findViewById(R.id.cooper_name);
		cooperName.setText(cooperInfo2.cooperativeName);
		
		getPointImg = (ImageView)findViewById(R.id.get_point);
		String imgurl = "http://images.example/ugw_shop_img/cart_pay_detail_btn_jifen.png";
		CommonUtil2.loadImageScaled(this, imgurl, getPointImg);
		getPointImg.setOnClickListener(new MypointsClickListener(this));
		
		transLayout = (LinearLayout)findViewById(R.id.trans_layout);

	}
	
	String favorableFlag;
	
	/**
	 * The intent's item list is shared three ways: as orderItems, as orderData.ticketList and as
	 * the adapter's items. Each CartSaleItem is also wrapped in a FruitItem and appended to
	 * orderData.items, which is what requestBenefit and the coupon chooser send.
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		if (intent.getSerializableExtra("orderitems") != null) {
			orderItems = (List) intent.getSerializableExtra("orderitems");
			orderData.ticketList = orderItems;
			
			for (Object obj : orderItems) {
				CartSaleItem item = (CartSaleItem) obj;
				orderData.items.add(new FruitItem(item));
			}
			
		}
		
		if (getIntent().getExtras().getSerializable("ordercooper") != null) {
			cooperInfo2 = (CartStore) getIntent().getExtras().getSerializable("ordercooper");
		}

		
		orderAdapter = new SpecListAdapter(this, R.layout.yxt_order_detail_list_item_new);
		orderAdapter.setItems(orderItems);
		
		// Sends the delivery-type request as soon as cooperInfo2 is known, because that request
		// reads cooperInfo2.showType.
		needsActivityRegistration();
	}

	private void showTransPopup() {
		// An empty list is only logged; the popup is still shown with no rows.
		if (sendTypeList.isEmpty()) {
			Log.d(tag, "==========empty===========");
		}
		transRightIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView listView = (ListView) view.findViewById(R.id.login_save_user_name_listview);
		listView.setAdapter(new SendTypeAdapter(this, this, sendTypeList, R.layout.yxt_drop_list_item, new String[] {}, new int[] {}));
		listView.setOnItemClickListener(new SendTypeClickListener(this));

		transPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		transPopup.setOutsideTouchable(true);
		transPopup.setOnDismissListener(new DropIconResetListener(this));
		// A background drawable lets outside touches dismiss the popup on older Android versions.
		transPopup.setBackgroundDrawable(new BitmapDrawable());
		transPopup.setFocusable(true);
		// Anchored 1 dp below the delivery-type text.
		transPopup.showAsDropDown(transInfo, 0, DPIUtil.dip2px(1.0F));
	}
	
	/**
	 * Nulling the field makes repeated calls harmless.
	 */
	final void dismissTransPopup() {
		if (transPopup != null) {
			transPopup.dismiss();
			transPopup = null;
		}
	}
	
	private void showDormPopup() {
		if (dormRoomList.isEmpty()) {
			Log.d(tag, "==========empty===========");
		}
		rightIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView listView = (ListView) view.findViewById(R.id.login_save_user_name_listview);
		listView.setAdapter(new SendPlaceAdapter(this, this, dormRoomList, R.layout.yxt_drop_list_item, new String[] {}, new int[] {}));
		listView.setOnItemClickListener(new SendPlaceClickListener(this));

		dormPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dormPopup.setOutsideTouchable(true);
		dormPopup.setOnDismissListener(new AltDropIconResetListener(this));
		dormPopup.setBackgroundDrawable(new BitmapDrawable());
		dormPopup.setFocusable(true);
		dormPopup.showAsDropDown(dormRoom, 0, DPIUtil.dip2px(1.0F));
	}
	
	final void dismissDormPopup() {
		if (dormPopup != null) {
			dormPopup.dismiss();
			dormPopup = null;
		}
	}
	
	/**
	 * Copies from the form into a new orderRequest only the profile fields that are missing from
	 * UserInfo, marking each with flag "1". Returns true when the room address is missing.
	 * Otherwise it returns whether the name, phone or room number was missing. For example, with
	 * every profile field set it returns false and nothing is copied; with only the phone missing
	 * it returns true.
	 */
	final boolean fillOrderRequest() {
		boolean birthday = true;
		boolean flag = false;
		orderRequest = new OrderRequest();

		if (TextUtils.isEmpty(UserInfo.getRealname())) {
			flag = true;
			orderRequest.name = getTextOf(nameEdit);
			orderRequest.nameFlag = "1";
		}
		if (TextUtils.isEmpty(UserInfo.getPhone())) {
			flag = true;
			orderRequest.phone = getTextOf(telEdit);
			orderRequest.phoneFlag = "1";
		}
		if (TextUtils.isEmpty(UserInfo.getRoomAddrNo())) {
			flag = true;
			orderRequest.dormNum = getTextOf(dormNoEdit);
			orderRequest.dormNumFlag = "1";
		}
		if (TextUtils.isEmpty(UserInfo.getRoomAddr())) {
			orderRequest.dormRoom = getTextOf(dormRoom);
			orderRequest.dormRoomFlag = "1";
		} else {
			birthday = flag;
		}
		return birthday;
	}
	
	/**
	 * Does nothing unless validateInput passes; that method has already shown a toast on failure.
	 */
	final void submitOrder() {
		if (validateInput()) {

			orderData.name = getTextOf(nameEdit);
			orderData.phone = getTextOf(telEdit);
			// Dorm fields are sent only for delivery type 1. For other types they stay as whatever
			// orderData already holds.
			if (sendType == 1) {
				orderData.dormNo = getTextOf(dormNoEdit);
				orderData.dormRoom = getTextOf(dormRoom);
			}
			
			orderData.schoolName = getTextOf(schoolText);
			orderData.desc = getTextOf(descEdit);

			orderData.sendType = String.valueOf(sendType);
			if (ticketId != -1) {
				orderData.ticketId = ticketId+"";
				orderData.ticketPayFlag = "selected";
			} else {
				orderData.ticketPayFlag = "unselected";
			}
			if (usePoints) {
				orderData.integralPayFlag = "selected";
			} else {
				orderData.integralPayFlag = "unselected";
			}
			// Sends the undiscounted total. Coupon and points use travel only as ticketId and the
			// two "selected"/"unselected" flags.
			orderData.amount = totalPrice;
			orderData.couponCode = "market_checkItemOrder$value$";

			new OrderSubmitCallback(this).request("checkItemOrderNew", orderData.toJsonParam());
			
		}
	}

	/**
	 * Checks the fields in a fixed order and shows a toast only for the first one that fails, so
	 * the user sees one message at a time. It returns true only when every check reaches a
	 * validate = true branch.
	 */
	private boolean validateInput() {
		boolean validate = false;
		if (isFieldEmpty(nameEdit)) {
			showToastOnMain("收货人不能为空");
		} else if (!CommonUtil2.isValidPhone(getTextOf(telEdit))) {
			showToastOnMain("手机号码格式不正确");
		}else if (isFieldEmpty(telEdit)) {
			showToastOnMain("电话不能为空");
		} else if (isFieldEmpty(schoolText)) {
			showToastOnMain("学校名不能为空");
		} else if (sendType == 1) {
			if (isFieldEmpty(dormNoEdit)) {
				showToastOnMain("宿舍楼不能为空");
			} else if (isFieldEmpty(dormRoom)) {
				showToastOnMain("宿舍号不能为空");
			} else {
				validate = true;
			}
		} else {
			validate = true;
		}
		return validate;
	}
	
	/**
	 * Overwrites requestParams with the school id and favorableType; a JSONException is only
	 * printed and the request still goes out.
	 */
	final void requestFavorable() {
		requestParams = new JSONObject();
		try {
			requestParams.put("school_id", UserInfo.getSchoolId());
			requestParams.put("favorable_type", favorableType);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new FavorableFlagCallback(this).request("getFavorableFlag", requestParams);
	}

	/**
	 * Any exception while reading showType is swallowed, so the "sendType" request may be sent
	 * with an empty body.
	 */
	public void needsActivityRegistration() {
		requestJson = new JSONObject();
		try {
			requestJson.put("showType", cooperInfo2.showType);
		} catch (Exception ex) {
		}
		new SendTypeListCallback(this).request("sendType", requestJson);
	}

	public void requestSendPlace() {
		requestJson = new JSONObject();
		try {
			requestJson.put("showType", cooperInfo2.showType);
		} catch (Exception ex) {
		}
		new SendPlaceListCallback(this).request("sendPlace", requestJson);
	}
	
	/**
	 * Sends each order item as JSON, plus the current delivery type, to get benefit info. put(i,
	 * ...) keeps each item at its own index. If an item's toJsonParam returns null, that slot is
	 * skipped and JSONArray pads it with null. For example, items 0 and 2 valid and item 1 null
	 * gives [a, null, c].
	 */
	public void requestBenefit() {
		requestJson = new JSONObject();
		JSONArray goodsArray = new JSONArray();
		
		if (orderData.items != null && orderData.items.size() > 0) {
			for (int i = 0; i < orderData.items.size(); i++) {
				FruitItem item = (FruitItem) orderData.items.get(i);
				JSONObject goodsObject = item.toJsonParam();
				if (goodsObject != null) {
					try {
						goodsArray.put(i, goodsObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		try {
			requestJson.put("items", goodsArray);
			requestJson.put("sendType", sendType);
		} catch (Exception ex) {
		}
		new OrderInfoCallback(this).request("getOrderBenefitInfo", requestJson);
	}

	/**
	 * Uses orderRequest, so fillOrderRequest must have run first or this throws.
	 */
	public void updateUserInfo() {
		requestParams = orderRequest.build();
		log(requestParams.toString());
		new OrderDetailLoadCallback(this).request("updateUserInfo", requestParams);
	}
	
	/**
	 * Shows dialogMessage, which is not set in this method.
	 */
	public void showConfirmDialog() {
		dialog = new TwoButtonDialog(this);
		dialog.show();
		dialog.setMessage(dialogMessage);
		dialog.initLeftButton("继续提交", new ActionClickListener(this));
		dialog.initRightButton("去逛逛", new FoodsMallClickListener(this));
	}
	
	public void showBenefitDialog() {
		if (validateInput()) {
			dialog = new TwoButtonDialog(this);
			dialog.show();
			// The points message wins only when points exist and are not yet in use. For example,
			// pointsAvailable 0 always gives the coupon message.
			if (pointsAvailable != 0 && !usePoints) {
				dialog.setMessage("你有可用的积分哦，立即使用？");
			} else {
				dialog.setMessage("你有可用的优惠券哦，立即使用？");
			}
			dialog.initLeftButton("继续提交", new ConfirmClickListener(this));
			dialog.initRightButton("使用", new TicketChooseClickListener(this));
			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches the coupon chooser started in onClick.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) { // 选择优惠券返回
				selectedPage = "ticket_layout";
				requestFavorable();
				ticketSelected = true;
				discountText.setTextColor(Color.parseColor("#ff6c0d"));
				ticketMoney = data.getIntExtra("ticketmoney", 0);
				ticketId = data.getIntExtra("ticketId", -1);
				ticketName = data.getStringExtra("ticketName");
				discountText.setText(ticketName);
				originalPrice.setVisibility(View.VISIBLE);
				// Displayed price = totalPrice minus points (when used) minus coupon money,
				// floored at zero. For example, 1000 - 300 - 800 = -100, which shows as 0.
				if (usePoints) {
					if (totalPrice-pointsAvailable-ticketMoney < 0) {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
					} else {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice-pointsAvailable-ticketMoney));
					}
				} else {
					if (totalPrice-ticketMoney < 0) {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
					} else {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice-ticketMoney));
					}
				}
				
			} else if (resultCode == 2) { //不使用优惠券返回
				selectedPage = "";
				discountText.setTextColor(Color.parseColor("#aaaaaa"));
				pointLayout.setVisibility(View.VISIBLE);
				ticketSelected = false;
				discountText.setText("不使用优惠券");
				ticketMoney = 0;
				ticketId = -1;
				if (usePoints) {
					originalPrice.setVisibility(View.VISIBLE);
					if (totalPrice-pointsAvailable < 0) {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
					} else {
						preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice-pointsAvailable));
					}
				} else {
					preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice));
					originalPrice.setVisibility(View.GONE);
				}
			}
		} else if (requestCode == 5) {
			requestBenefit();
		}

	}

	@Override
	public void onClick(View view) {
		// Ignores rapid repeat taps, so a popup or the chooser is not opened twice.
		if (!CommonUtil2.isFastDoubleClick()) {
			switch (view.getId()) {
			case R.id.trans_info_select:
				showTransPopup();
				break;
			case R.id.dorm_room_select:
				showDormPopup();
				break;
			case R.id.ticket_layout:
				Intent intent = new Intent(this, TicketChooseActivity.class);
				// Passes the current coupon only when one is actually chosen, so the chooser can
				// preselect it.
				if (ticketId >= 0 && ticketSelected) {
					intent.putExtra("ticketId", ticketId);
				}
				
				intent.putExtra("orderitems", (Serializable) orderData.items);
				startActivityForResult(intent, 2);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_order_detail_layout);
		initTitle("订单详情");
		setBackClickListener(new OrderDetailCloseClickListener(this));
		// orderData must exist before loadIntentData appends items to it.
		orderData = new OrderBean();
		loadIntentData();
		// Must run after loadIntentData; see initViews.
		initViews();
	}
	
	@Override
	public void onResume() {
		// If a phone was saved before and differs from the current user's phone, the stored value
		// is updated and the screen closes. For example, stored "A" and current "B" saves "B" and
		// finishes. An empty stored value leaves the screen open.
		String old_ping = PrefsUtil.getString2("old_ping");
		if (!old_ping.equals("") && !old_ping.equals(UserInfo.getPhone())) {
			PrefsUtil.putString2("old_ping", UserInfo.getPhone());
			finish();
		}
		super.onResume();
	}
	
}
