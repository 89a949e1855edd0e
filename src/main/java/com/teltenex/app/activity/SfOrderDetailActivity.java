/*
 * Shows an order confirmation screen for the cart items of one store and submits the order,
 * letting the user pick a pickup place, a time, a coupon and points. onCreate creates orderData
 * first. initData then reads the items and the store from the intent and sends the benefit,
 * send-type and send-place requests. Only after that does initViews bind the views, because it
 * needs goodsAdapter and cooper from initData. Request handlers and listeners are separate classes
 * built with this activity, and several non-private members such as submitOrder and the dismiss
 * methods have no caller in this class. Prices are int values shown through
 * CommonUtil2.formatCents, and a ticketId of -1 means no coupon is chosen.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.teltenex.app.model.ItemOrder;
import com.teltenex.app.model.OrderRequest;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.TwoButtonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the address, time and coupon rows; submit, the points toggle
 * and the points icon each get their own listener object.
 */
public class SfOrderDetailActivity extends BaseActivity implements View.OnClickListener {
	private EditText  nameEdit, telEdit, descEdit;
	private ListView listView;
	private RelativeLayout addressSelect, timeSelect;
	RelativeLayout ticketLayout, pointLayout,  transportLayout, noticeLayout;
	ImageView addressIcon, timeIcon, getPointIcon;
	private ImageView cooperImage, cooperTagImage;
	TextView  preferentialPrice, originalPrice, addressText, timeText, discountText,
	pointDeduction, transportNum, transportNumText, noticeText;
    ToggleButton toggleButton;
    LinearLayout divider1, divider2;
    private TextView cooperName;
	private TextView submitButton;
	/**
	 * Raw list of CartSaleItem from the "orderitems" extra; it stays empty when that extra is
	 * missing.
	 */
	private List orderItems = new ArrayList();
	/**
	 * Shared by loadBenefitInfo, needsActivityRegistration and loadSendPlace, and each of them
	 * replaces it with a fresh object before sending.
	 */
	private JSONObject requestParams4;

	private SpecListAdapter goodsAdapter;
	CartStore cooper;
	ItemOrder orderData;
	private OrderRequest userInfo;
	/**
	 * ticketTag is "ticket_layout" while a coupon is applied and empty after the user picks no
	 * coupon.
	 */
	String favorableType, remark="", extraNote="", sendTypeName, dialogMessage, ticketTag="";
	private String ticketName = "";
	/**
	 * totalPrice, points and ticketMoney are in one unit, since onActivityResult subtracts them
	 * directly; ticketId -1 is the no-coupon value tested by submitOrder and onClick.
	 */
	int totalPrice=0, selectedCount=0, pointsMode=0, sendType, points=0, maxPoints, 
			discountLimit=0, couponCount, ticketMoney, ticketId=-1;
    /**
     * Boxed flag that is unboxed wherever it is tested; it starts false, so no points are deducted
     * until it changes.
     */
    Boolean usePoints = false;
    boolean ticketApplied = false;
    
    String sendPlaceName;
	List timeOptions = new ArrayList();
	List sendPlaces = new ArrayList();
	private PopupWindow addressPopup = null, timePopup = null;
	TwoButtonDialog dialog;

	
	private void initViews() {
		listView = (ListView) findViewById(R.id.lstv);
		// goodsAdapter already exists here because onCreate calls initData before initViews.
		listView.setAdapter(goodsAdapter);
		
		addressIcon = (ImageView) findViewById(R.id.address_right_icon);
		timeIcon = (ImageView) findViewById(R.id.time_right_icon);
		addressSelect = (RelativeLayout) findViewById(R.id.address_select);
		timeSelect = (RelativeLayout) findViewById(R.id.time_select);
		addressSelect.setOnClickListener(this);
		timeSelect.setOnClickListener(this);
		
		submitButton = (TextView) findViewById(R.id.order_submit);
		submitButton.setOnClickListener(new SubmitOrderClickListener(this));
		preferentialPrice = (TextView) findViewById(R.id.preferential_price);
		originalPrice = (TextView) findViewById(R.id.original_price);
		// Strikes through the pre-discount price and keeps anti-aliasing, because setFlags
		// replaces every paint flag at once.
		originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
		
		nameEdit = (EditText) findViewById(R.id.name);
		telEdit = (EditText) findViewById(R.id.tel);
		addressText = (TextView) findViewById(R.id.address);
		timeText = (TextView) findViewById(R.id.time);
		descEdit = (EditText) findViewById(R.id.desc);
		// Prefills the contact fields from the stored profile; fillOrderRequest uses the same
		// emptiness checks to decide which fields to send back.
		if (!TextUtils.isEmpty(UserInfo.getRealname())) {
			nameEdit.setText(UserInfo.getRealname());
		}
		if (!TextUtils.isEmpty(UserInfo.getPhone())) {
			telEdit.setText(UserInfo.getPhone());
		}
		
		ticketLayout = (RelativeLayout) findViewById(R.id.ticket_layout);
		pointLayout = (RelativeLayout) findViewById(R.id.point_layout);
		ticketLayout.setOnClickListener(this);
		noticeLayout = (RelativeLayout) findViewById(R.id.notice_layout);
		noticeText = (TextView) findViewById(R.id.notice_layout_text);
		discountText = (TextView) findViewById(R.id.discount);
		transportLayout = (RelativeLayout) findViewById(R.id.transport_layout);
		pointDeduction = (TextView) findViewById(R.id.point_deduction);
		
		toggleButton  = (ToggleButton) findViewById(R.id.mTogBtn);
		toggleButton.setOnCheckedChangeListener(new PointsCheckedListener(this));
		
		transportNum = (TextView) findViewById(R.id.transport_num);
		transportNumText = (TextView) findViewById(R.id.transport_num_text);
		divider1 = (LinearLayout) findViewById(R.id.divide_1);
		divider2 = (LinearLayout) findViewById(R.id.divide_2);
		
		cooperImage = (ImageView) findViewById(R.id.cooper_img);
		// cooper was set in initData from the "ordercooper" extra.
		CommonUtil2.loadImageScaled(this, cooper.typeImgUrl, cooperImage);
		cooperTagImage = (ImageView) findViewById(R.id.cooper_tag_img);
		CommonUtil2.loadImageScaled(this, cooper.sendteamMarkUrl, cooperTagImage);
		cooperName = (TextView) findViewById(R.id.cooper_name);
		cooperName.setText(cooper.cooperativeName);
		getPointIcon = (ImageView) findViewById(R.id.get_point);
		CommonUtil2.loadImageScaled(this,
				"http://static.example/shop_img/cart_pay_detail_btn_jifen.png", getPointIcon);
		getPointIcon.setOnClickListener(new MyPointsClickListener(this));
	}
	private void initData() {
		Intent intent = getIntent();

		// Each CartSaleItem is wrapped in a FruitItem so loadBenefitInfo can serialise it, and the
		// raw list is also kept as orderData.ticketList.
		if (intent.getSerializableExtra("orderitems") != null) {
			orderItems = (List) intent.getSerializableExtra("orderitems");
			orderData.ticketList = orderItems;

			for (Iterator it = orderItems.iterator(); it.hasNext();) {
				CartSaleItem cartItem = (CartSaleItem) it.next();
				orderData.items.add(new FruitItem(cartItem));
			}
		}

        if (getIntent().getExtras().getSerializable("ordercooper")!=null) {
            cooper = (CartStore) getIntent().getExtras().getSerializable("ordercooper");
		}
		goodsAdapter = new SpecListAdapter(this, R.layout.yxt_order_detail_list_item_new);
		goodsAdapter.setItems(orderItems);
		
		// All three requests read orderData.items or cooper, which are filled just above.
		loadBenefitInfo();
		needsActivityRegistration();
		loadSendPlace();
	}
	
	private void showTimePopup() {
		// An empty list is only logged, and the popup still opens with no rows.
		if (timeOptions.isEmpty())
			Log.d(tag, "==========empty===========");
		// Points the arrow icon up while the list is open.
		timeIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView popupListView = (ListView) view.findViewById(R.id.login_save_user_name_listview);
		SendTimeAdapter adapter = new SendTimeAdapter(this, this, timeOptions, R.layout.yxt_drop_list_item,
				new String[] {}, new int[] {});
		popupListView.setAdapter(adapter);
		popupListView.setOnItemClickListener(new SendTimeItemClickListener(this));
		// The popup is full width and as tall as its content, focusable so it takes touches and
		// back presses, and shown one dip below the time field.
		timePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		timePopup.setOutsideTouchable(true);
		timePopup.setOnDismissListener(new OrderDetailDismissListener(this));
		timePopup.setBackgroundDrawable(new BitmapDrawable()); // 这里必须要设置，否则点击外面的时候不会消失
		timePopup.setFocusable(true);
		timePopup.showAsDropDown(timeText, 0, DPIUtil.dip2px(1));

	}

	/**
	 * Clears the reference after dismissing, so a second call, or a call before any popup was
	 * shown, does nothing.
	 */
	final void dismissTimePopup() {
		if (timePopup != null) {
			timePopup.dismiss();
			timePopup = null;
		}
	}

	private void showAddressPopup() {

		if (sendPlaces.isEmpty())
			Log.d(tag, "==========empty===========");
		addressIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
		View view = ImageUtil.inflate(R.layout.yxt_drop_layout, null, false);
		ListView popupListView = (ListView) view.findViewById(R.id.login_save_user_name_listview);
		PlaceAdapter adapter = new PlaceAdapter(this, this, sendPlaces, R.layout.yxt_drop_list_item,
				new String[] {}, new int[] {});
		popupListView.setAdapter(adapter);
		popupListView.setOnItemClickListener(new PlaceItemClickListener(this));
		addressPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addressPopup.setOutsideTouchable(true);
		addressPopup.setOnDismissListener(new DropdownDismissListener(this));
		addressPopup.setBackgroundDrawable(new BitmapDrawable()); // 这里必须要设置，否则点击外面的时候不会消失
		addressPopup.setFocusable(true);
		addressPopup.showAsDropDown(addressText, 0, DPIUtil.dip2px(1));
	}

	/**
	 * Same pattern as dismissTimePopup, applied to the address list.
	 */
	final void dismissAddressPopup() {
		if (addressPopup != null) {
			addressPopup.dismiss();
			addressPopup = null;
		}
	}
	
	// Collects the name and phone the user has not stored yet; true if anything was filled in
	final boolean fillOrderRequest() {
		boolean flag = false;
		// Each call creates a new OrderRequest, so updateUserInfo sends only what the latest call
		// collected.
		userInfo = new OrderRequest();
		if (TextUtils.isEmpty(UserInfo.getRealname())) {
			userInfo.name = getTextOf(nameEdit);
			// The "1" flag marks the field as newly supplied; the phone check below is
			// independent, so both flags can be set together.
			userInfo.nameFlag = "1";
			flag = true;
		}

		if (TextUtils.isEmpty(UserInfo.getPhone())) {
			userInfo.phone= getTextOf(telEdit);
			userInfo.phoneFlag = "1";
			flag = true;
		}
		return flag;
	}

	/**
	 * Does nothing unless validateForm passes; otherwise it copies the form into orderData and
	 * sends it as "checkItemOrderNew".
	 */
	final void submitOrder() {
		if (validateForm()) {
			orderData.name=getTextOf(nameEdit);
			orderData.phone=getTextOf(telEdit);
			orderData.dormRoom=getTextOf(addressText);
			orderData.schoolName=UserInfo.getSchoolName();
			orderData.desc=getTextOf(descEdit);
			orderData.sendType=String.valueOf(sendType);
			orderData.receiveTime=getTextOf(timeText);
			// A chosen coupon, for example ticketId 17, is sent as "17" with ticketPayFlag
			// "selected"; -1 sends only "unselected".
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

			// amount is the undiscounted totalPrice; the coupon and points travel only as the
			// flags and ticketId.
			orderData.amount = totalPrice;
			orderData.couponCode = "market_checkItemOrder$value$";
			new PayOrderHandler(this).request("checkItemOrderNew",orderData.toJsonParam());
		}
	}
	private boolean validateForm() {
		// Checks run in order and stop at the first failure, so at most one toast is shown.
		boolean flag = false;
		if (isFieldEmpty(nameEdit)) {
			showToastOnMain("收货人不能为空");
		} else if(!CommonUtil2.isValidPhone(getTextOf(telEdit))){
			showToastOnMain("手机号码格式不正确");
		} else if (isFieldEmpty(telEdit)) {
			showToastOnMain("电话不能为空");
		} else if (isFieldEmpty(addressText)) {
			showToastOnMain("取餐地点不能为空");
		} else if (isFieldEmpty(timeText)) {
			showToastOnMain("取餐时间不能为空");
		} else {
			flag = true;
		}
		return flag;
	}
	
	final void loadFavorableFlag() {
		// Builds a new requestParams with the school and favorableType; onActivityResult calls
		// this right after a coupon is applied.
		requestParams = new JSONObject();
		try {
			requestParams.put("school_id", UserInfo.getSchoolId());
			requestParams.put("favorable_type",favorableType);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		new FavorableFlagHandler(this).request("getFavorableFlag",requestParams);
	}
	
	public void needsActivityRegistration() {
		requestParams4 = new JSONObject();
        // A JSON error is swallowed and the request is still sent, possibly without showType.
        try {
            requestParams4.put("showType", cooper.showType);
        } catch (Exception e) {

        }
        new SendTypeHandler(this).request("sendType",requestParams4);
	}

    public void loadSendPlace() {
        requestParams4 = new JSONObject();
        try {
            requestParams4.put("showType",cooper.showType);
        } catch (Exception e) {

        }
        new SendPlaceHandler(this).request("sendPlace",requestParams4);
    }
	
	public void loadBenefitInfo() {
		requestParams4 = new JSONObject();
		JSONArray jsonArr = new JSONArray();
		// The index is the item's position, so a null toJsonParam result leaves that slot unset,
		// and JSONArray.put(index, value) fills the skipped slots with null.
		if (orderData.items != null && orderData.items.size() > 0) {
			for (int i = 0; i < orderData.items.size(); i++) {
				JSONObject jsonObj = ((FruitItem) orderData.items.get(i)).toJsonParam();

                if (jsonObj != null) {
                    try {
                        jsonArr.put(i, jsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            requestParams4.put("items", jsonArr);
            // sendType is read at call time; in the call from initData nothing in this class has
            // set it yet, so it is 0.
            requestParams4.put("sendType", sendType);
        } catch (Exception e) {

        }
        new IntegralInfoHandler(this).request("getOrderBenefitInfo",requestParams4);
	}
	
	public void updateUserInfo() {
		// fillOrderRequest must run first, because it creates userInfo and fills it.
		requestParams = userInfo.build();
		log(requestParams.toString());
		new OrderSubmitHandler(this).request("updateUserInfo",requestParams);
	}
	
	
	/**
	 * dialogMessage must already be set, because it is passed straight to the dialog.
	 */
	public void showConfirmDialog() {
		dialog = new TwoButtonDialog(this);
		dialog.show();
		dialog.setMessage(dialogMessage);
		dialog.initLeftButton("继续提交", new RefreshClickListener(this));
		dialog.initRightButton("去逛逛", new CooperClickListener(this));
	}
	
	public void showBenefitDialog() {
		if (validateForm()) {
			dialog = new TwoButtonDialog(this);
			dialog.show();
			// Offers points when there are any and they are not yet on, otherwise offers coupons;
			// for example, points 300 with usePoints false gives the points prompt.
			if ((points!=0) && (!usePoints)) {
				dialog.setMessage("你有可用的积分哦，立即使用？");
			} else {
				dialog.setMessage("你有可用的优惠券哦，立即使用？");
				
			}
			dialog.initLeftButton("继续提交", new ReloadClickListener(this));
			dialog.initRightButton("使用", new TicketClickListener(this));
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the coupon chooser started in onClick; RESULT_OK applies the returned
		// coupon, and result code 2 means the user chose no coupon.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				ticketTag = "ticket_layout";
				loadFavorableFlag();
				ticketApplied = true;
                discountText.setTextColor(Color.parseColor("#ff6c0d"));
				// Missing extras fall back to 0 money and ticketId -1, the no-coupon value.
				ticketMoney = data.getIntExtra("ticketmoney", 0);
				ticketId = data.getIntExtra("ticketId", -1);
				ticketName = data.getStringExtra("ticketName");
                discountText.setText(ticketName);
                originalPrice.setVisibility(View.VISIBLE);
				// The payable price subtracts points only while they are on and is clamped at
				// zero: total 1500, points 200 and coupon 500 show 800, while total 300 with a 500
				// coupon shows 0.
				if (usePoints) {
					if (totalPrice  - points - ticketMoney < 0)
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
                    else
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice - points - ticketMoney));
                } else {
					if (totalPrice - ticketMoney < 0)
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
                    else
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice - ticketMoney));
                }
			} else if (resultCode == 2) { /*选择了不适用优惠券*/
                ticketTag = "";
                discountText.setTextColor(Color.parseColor("#aaaaaa"));
                pointLayout.setVisibility(View.VISIBLE);
				ticketApplied = false;
				discountText.setText("不使用优惠券");
				ticketMoney = 0;
				// Resetting to -1 makes submitOrder send ticketPayFlag "unselected".
				ticketId = -1;
				if (usePoints) {
					originalPrice.setVisibility(View.VISIBLE);
					if (totalPrice - points < 0)
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(0));
                    else
                        preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice - points));
                } else {
					preferentialPrice.setText("￥"+CommonUtil2.formatCents(totalPrice));
					// With neither coupon nor points, the struck-through price would equal the
					// shown one, so it is hidden.
					originalPrice.setVisibility(View.GONE);
				}
			}
		} else if (requestCode == 5) {
			loadBenefitInfo();
		}
	}

	@Override
	public void onClick(View v) {
        // Ignores rapid repeat taps, so one tap cannot open two choosers or two popups.
        if (CommonUtil2.isFastDoubleClick()) return;
		Intent intent = null; 
		switch (v.getId()) {
		
		case R.id.ticket_layout:
			intent = new Intent(this, TicketChooseActivity.class);
			// Passes the current coupon only while one is applied, so the chooser receives it.
			if (ticketId >= 0 && ticketApplied)
				intent.putExtra("ticketId", ticketId);
			intent.putExtra("orderitems", (Serializable) orderData.items);
			startActivityForResult(intent, 2);
			break;
		case R.id.address_select:
			showAddressPopup();			
			break;
		case R.id.time_select:
			showTimePopup();
			break;

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_sf_order_detail_layout);
		initTitle("订单详情");
		setBackClickListener(new OrderDetailBackListener(this));
		// orderData must exist before initData adds items to it, and initData must run before
		// initViews.
		orderData = new ItemOrder();		
		
		initData();
		initViews();
	}

	@Override
	public void onResume() {
		// Close the order page when the stored phone number no longer matches the current user
		String oldPing = PrefsUtil.getString2("old_ping");
		// When nothing is stored, the check is skipped; on a mismatch the new phone is stored
		// first, so the next visit is not closed again.
		if (!oldPing.equals("")) {
			if (!oldPing.equals(UserInfo.getPhone())) {
				PrefsUtil.putString2("old_ping", UserInfo.getPhone());
				finish();
			}
		}
		// super.onResume still runs after finish() has been requested.
		super.onResume();
	}
	
}
