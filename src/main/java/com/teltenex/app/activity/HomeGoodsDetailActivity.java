/*
 * Shows one sale item's detail page: onCreate looks up the views, reads the item id or a click
 * parameter from the intent, and sends a "getSaleDetail" request and a cart request through
 * callback objects built with this activity. bindGoodsData fills prices, spec, brand and the
 * detail-image list from the shared goods field. For the "lm_sale" and "hy_sale" activity types it
 * also works out start and end countdowns, using a server clock offset taken once from goods.tag;
 * onResume repeats that step and the cart request. onClick opens a bottom popup of SKU chips from
 * three entry points, preselecting the related item whose brandId equals goods.stockNum. Fields
 * such as selectedSku, skuTexts, popNumText and canBuy are shared with listener objects through
 * the activity reference. initViews must run before initIntentData, which uses the found views and
 * creates the image adapter that bindGoodsData later fills.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.GoodsImageAdapter;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.Goods;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.view.CustomScrollView;
import com.teltenex.app.view.GoodsDetailPopViewGroup;
import com.teltenex.app.view.GoodsDetailTimeText;
import com.teltenex.app.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the buy, cart, cart-icon and brand views; other controls get
 * separate listener objects that receive this activity.
 */
public class HomeGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created in initIntentData and filled by bindGoodsData with goods.detailPictures, so
	 * bindGoodsData depends on initIntentData having run first.
	 */
	private GoodsImageAdapter imageAdapter;
	private ImageView goodsImage;
	private ImageView priceStatusImage;
	private TextView goodsName, normalPriceText, memberPriceText,
			marketPriceText, salesNumText, specText, brandText, serviceMsgText,
			goodsTipsText;
	private GoodsDetailTimeText timeText1;
	GoodsDetailTimeText timeText2;
	TextView buyNowBtn, shoppingCartBtn;
	private ListViewForScrollView imageList;
	private LinearLayout describeLayout, goodsTipsLayout;

	RelativeLayout timeLayout1, timeLayout2, timeLayout3;
	private RelativeLayout mainLayout;

	private ImageView shoppingCartImg;
	TextView shoppingCartNum;

	/**
	 * Stays -1 unless the intent's item_id extra is positive; it is used for the request only when
	 * no click_to_param was passed.
	 */
	private int itemId = -1;// 接收activity传过来的id
	/**
	 * JSON text; when it is non-empty, its parsed object replaces requestParams outright and
	 * itemId is not added.
	 */
	private String clickToParam = "";

	/**
	 * Starts as a fresh Goods; bindGoodsData and onResume read its fields, and the popups read
	 * relatedGoods, stockNum, rank and activityType from it.
	 */
	Goods goods = new Goods();

	/**
	 * Latch set on the first countdown computation, so serverTimeOffset is measured only once per
	 * activity instance, even across later onResume calls.
	 */
	private Boolean serverOffsetSet = false;

	/**
	 * Holds whichever countdown is live: time to start before the sale, time to end while it runs;
	 * it is what splitDuration receives.
	 */
	public long countdownMillis;
	/**
	 * Start time minus server-adjusted now, in ms; positive means the sale has not begun.
	 */
	public long startCountdownMillis;
	/**
	 * End time minus server-adjusted now, in ms; zero or negative selects the ended state.
	 */
	public long endCountdownMillis;
	/**
	 * Server time minus device time at the first computation, added to device "now" so countdowns
	 * follow the server clock.
	 */
	public long serverTimeOffset;
	/**
	 * End time minus start time in ms, recomputed on each countdown pass.
	 */
	public long saleDurationMillis;

	private LinearLayout leftBtnLayout, menuLayout4;
	/**
	 * Cleared when goods.stockoutFlag is 0; the brand popup reads it to enable or grey out its two
	 * buttons.
	 */
	boolean canBuy = true;

	ImageView leftBtn, rightBtn;
	TextView titleText;
	private LinearLayout titleLayout, brandLayout;
	private View statusBarView;

	private TextView popGoodsName;

	int fixedWidth = 0;
	int fixedHeight = 0;

	/**
	 * Taken from the title bar and its two buttons in initIntentData, where the title starts fully
	 * transparent and the buttons fully opaque.
	 */
	Drawable titleBarBackground, leftBtnBackground, rightBtnBackground;

	TextView popPriceText;
	private LayoutInflater inflater;
	private View popupView;

	private ImageView numPlusBtn;

	private ImageView numMinusBtn;

	TextView popNumText;

	int unusedCount = 0;
	/**
	 * Held as a field rather than a loop local; after each chip loop it equals
	 * relatedGoods.size().
	 */
	int skuIndex;
	private TextView popSubmitText;

	private LinearLayout brandBtnLayout;

	TextView brandBuyNowBtn, brandShoppingCartBtn;

	/**
	 * The SKU that the open popup shows the price and image for, chosen again each time a popup
	 * opens.
	 */
	public Brand selectedSku;

	private GoodsDetailPopViewGroup skuGroup;

	/**
	 * One chip per related item, in relatedGoods order; each chip's tag is that item's brandId,
	 * which the selection pass compares with goods.stockNum.
	 */
	TextView[] skuTexts;
	ImageView popImage, popPriceStatusImage;
	/**
	 * A new PopupWindow is built on every open, and this field points to the latest one.
	 */
	PopupWindow skuPopup;
	CustomScrollView scrollView;

	/**
	 * Finds every view of the main layout, attaches the back, menu and brand listeners, and sizes
	 * the status-bar spacer; it must run before initIntentData and bindGoodsData, which use these
	 * fields.
	 */
	private void initViews() {
		scrollView = (CustomScrollView) findViewById(R.id.goods_detail_scolllayout);
		goodsImage = (ImageView) findViewById(R.id.goods_img);
		priceStatusImage = (ImageView) findViewById(R.id.goods_price_status);
		goodsName = (TextView) findViewById(R.id.goods_name);
		normalPriceText = (TextView) findViewById(R.id.goods_normal_price);
		memberPriceText = (TextView) findViewById(R.id.goods_member_price);
		marketPriceText = (TextView) findViewById(R.id.goods_market_price);
		salesNumText = (TextView) findViewById(R.id.goods_sales_num);
		specText = (TextView) findViewById(R.id.goods_spec);
		brandText = (TextView) findViewById(R.id.goods_brand);
		buyNowBtn = (TextView) findViewById(R.id.buy_now_btn);
		shoppingCartBtn = (TextView) findViewById(R.id.shopping_cart_btn);

		imageList = (ListViewForScrollView) findViewById(R.id.goods_img_list);
		describeLayout = (LinearLayout) findViewById(R.id.goods_describe);
		timeLayout1 = (RelativeLayout) findViewById(R.id.time_layout1);
		timeLayout2 = (RelativeLayout) findViewById(R.id.time_layout2);
		timeLayout3 = (RelativeLayout) findViewById(R.id.time_layout3);

		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		shoppingCartImg = (ImageView) findViewById(R.id.shopping_cart_img);

		shoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);

		timeText1 = (GoodsDetailTimeText) findViewById(R.id.time_text1);
		timeText2 = (GoodsDetailTimeText) findViewById(R.id.time_text2);

		serviceMsgText = (TextView) findViewById(R.id.service_msg);

		goodsTipsLayout = (LinearLayout) findViewById(R.id.goods_tips_layout);
		goodsTipsText = (TextView) findViewById(R.id.goods_tips);

		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftBtnLayout.setOnClickListener(new FinishClickListener(this));

		menuLayout4 = (LinearLayout) findViewById(R.id.menuLayout);
		menuLayout4.setOnClickListener(new CheckLoginBuyClickListener(this));

		brandLayout = (LinearLayout) findViewById(R.id.goods_brand_layout);
		brandLayout.setOnClickListener(this);

		titleLayout = (LinearLayout) findViewById(R.id.goods_title);
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);

		titleText = (TextView) findViewById(R.id.title);
		titleText.setVisibility(View.GONE);

		statusBarView = (View) findViewById(R.id.status_view);
		// 通过反射读取系统状态栏高度，失败时为 0
		int result = 0;
		try {
			// The status bar height id is read as a public int field of the platform's internal
			// dimen class and then resolved to pixels through this app's resources.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			result = getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The spacer takes the status bar height so the title area clears the status bar that
		// onCreate makes translucent; if the lookup failed, the spacer collapses to zero height.
		ViewGroup.LayoutParams p = statusBarView.getLayoutParams();
		p.width = ViewGroup.LayoutParams.MATCH_PARENT;
		p.height = result;
		statusBarView.setLayoutParams(p);
		statusBarView.invalidate();
	}

	/**
	 * Sends the cart request with whatever requestParams holds at that moment; from onCreate it
	 * runs after initIntentData, so it carries the eid/location pair or the parsed click_to_param
	 * object.
	 */
	final void loadShoppingCart() {
		new CartCountCallback(this).request("getShoppingCartListNew_dd",
				requestParams);
	}

	/**
	 * Sets the layout, then runs initViews, initIntentData and the cart request in that order;
	 * because onResume follows onCreate, the cart request goes out twice on first launch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_home_goos_detail_layout);

		fixedWidth = CommonUtil2.dip2px(this, 320);
		fixedHeight = CommonUtil2.dip2px(this, 160);

		// initIntentData reads imageList, titleLayout, leftBtn and rightBtn, so the views must be
		// found first.
		initViews();
		initIntentData();

		loadShoppingCart();

		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep an opaque status
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatusBar(true);
		}

		SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
		tintHelper.setStatusBarVisible(true);
		tintHelper.setNavBarVisible(true);
		tintHelper.setStatusBarAlpha(0f);
	}

	public long days;
	public long hours;
	public long minutes;
	public long seconds;

	/**
	 * Splits a duration into days, hours, minutes and seconds by peeling off each unit's
	 * remainder, and also stores the parts in the public days/hours/minutes/seconds fields.
	 * Example: 90,061,000 ms gives 1 day (86,400,000), then 3,661,000 left gives 1 hour, then
	 * 61,000 gives 1 minute and 1 second, so {1, 1, 1, 1}.
	 */
	long[] splitDuration(long millis) {

		// The int products stay below Integer.MAX_VALUE (86,400,000 at most), and multiplying by
		// the long days promotes to long, so large durations do not overflow here; callers pass
		// only positive values.
		days = millis / (24 * 3600 * 1000);
		hours = (millis - days * (24 * 3600 * 1000)) / (3600 * 1000);
		minutes = (millis - days * (24 * 3600 * 1000) - hours * (3600 * 1000))
				/ (60 * 1000);
		seconds = (millis - days * (24 * 3600 * 1000) - hours * (3600 * 1000) - minutes
				* (60 * 1000)) / 1000;

		long[] result = new long[] { days, hours, minutes, seconds };
		return result;
	}

	/**
	 * Handed to both countdown views, and sent the empty message 0x1111 in the before-start and
	 * ended states.
	 */
	final Handler timerHandler = new GoodsDetailHandler2(this);

	/**
	 * Fills the page from goods after the detail data has arrived; goods.activityType and the text
	 * fields it calls equals on must be non-null at this point. It ends by revealing the scroll
	 * view.
	 */
	final void bindGoodsData() {

		CommonUtil2.loadImageFixed(this, goods.pic, goodsImage);

		goodsName.setText(goods.name);

		normalPriceText.setText(getString(R.string.price_1,
				CommonUtil2.formatCents(goods.origPrice)));

		memberPriceText.setText(getString(R.string.price_1,
				CommonUtil2.formatCents(goods.schPrice)));
		// "lm_sale" shows the status icon and a red member price; every other type hides the icon
		// and uses the grey price colour.
		if (goods.activityType.equals("lm_sale")) {
			// 限时抢购单独特殊价处理
			priceStatusImage.setVisibility(View.VISIBLE);
			priceStatusImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
			memberPriceText.setTextColor(Color.parseColor("#ED4C59"));
		} else {
			priceStatusImage.setVisibility(View.GONE);
			priceStatusImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);
			memberPriceText.setTextColor(Color.parseColor("#434343"));
		}

		// A market price of 0 hides the line; any other value is shown with strike-through and
		// anti-aliasing flags set on the paint.
		if (goods.marketPrice != 0) {
			marketPriceText
					.setText("市场价： "
							+ getString(R.string.price_1, CommonUtil2
									.formatCents(goods.marketPrice)));
			marketPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			marketPriceText.setVisibility(View.GONE);
		}

		salesNumText.setText(String.valueOf("销量： " + goods.salesNum));

		// The spec line appears only when both specification and unit are non-empty, shown as
		// "spec/unit", e.g. "500g/bag".
		if (!goods.specification.equals("") && goods.specification != null
				&& !goods.unit.equals("") && goods.unit != null) {

			specText.setText("规格： " + goods.specification + "/" + goods.unit);
		} else {
			specText.setVisibility(View.GONE);
		}

		if (!goods.saleBrand.equals("") && goods.saleBrand != null) {

			brandText.setText("品牌： " + goods.saleBrand);
		} else {
			brandText.setVisibility(View.GONE);
		}

		if (!goods.serviceMsg.equals("") && goods.serviceMsg != null) {

			serviceMsgText.setText(goods.serviceMsg);
		} else {
			serviceMsgText.setVisibility(View.GONE);
		}

		if (!goods.remark.equals("") && goods.remark != null) {

			goodsTipsText.setText(goods.remark);
		} else {
			goodsTipsLayout.setVisibility(View.GONE);

		}

		buyNowBtn.setOnClickListener(this);

		shoppingCartBtn.setOnClickListener(this);

		shoppingCartImg.setOnClickListener(this);

		// With no detail pictures the whole description section is hidden, but the adapter is
		// still handed the empty list.
		if (goods.detailPictures.size() == 0) {
			describeLayout.setVisibility(View.GONE);
		}

		imageAdapter.setItems(goods.detailPictures);
		imageAdapter.notifyDataSetChanged();

		// An empty activityType hides all three countdown rows; otherwise only the two named types
		// are handled, and any other value leaves the rows as they were.
		if (!goods.activityType.equals("")) {

			if (goods.activityType.equals("lm_sale")) {
				// Now is formatted to whole seconds and parsed back, dropping milliseconds so it
				// has the same precision as the parsed server strings.
				String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date());
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				timeText1.setHandler(timerHandler);
				timeText2.setHandler(timerHandler);

				try {
					Date nowDate = df.parse(nowStr);
					Date startTime = df.parse(goods.startTime);
					Date endTime = df.parse(goods.endTime);

					// Example: if goods.tag is 5,000 ms ahead of the device clock, the offset is
					// 5,000, and a start 65,000 ms after device now gives startCountdownMillis
					// 60,000. The latch is set before tag is parsed, so a tag that fails to parse
					// leaves the offset at 0 for later calls.
					if (!serverOffsetSet) {
						serverOffsetSet = true;
						Date serverDate = df.parse(goods.tag);

						serverTimeOffset = serverDate.getTime() - nowDate.getTime();
					}

					// These two values pick the state: before start (start > 0), running (start <=
					// 0 and end > 0), or ended (end <= 0).
					startCountdownMillis = startTime.getTime()
							- (nowDate.getTime() + serverTimeOffset);
					endCountdownMillis = endTime.getTime()
							- (nowDate.getTime() + serverTimeOffset);
					saleDurationMillis = endTime.getTime() - startTime.getTime();

					// Before start: only the first row shows, and timeText1 counts down to the
					// start with end mode 1.
					if (startCountdownMillis > 0) {
						timeLayout1.setVisibility(View.VISIBLE);
						timeLayout2.setVisibility(View.GONE);
						timeLayout3.setVisibility(View.GONE);

						timeText1.setEndMode(1);

						timerHandler.sendEmptyMessage(0x1111);

						countdownMillis = startCountdownMillis;

						timeText1.setRushEnded(false);

						timeText1.setTimeParts(splitDuration(countdownMillis));

						// The isRunning check keeps a second bind or an onResume from calling run
						// on a countdown that is already ticking.
						if (!timeText1.isRunning()) {
							timeText1.run();
						}

					}
					// Running: only the second row shows, and timeText2 counts down to the end
					// with end mode 2.
					if (startCountdownMillis <= 0 && endCountdownMillis > 0) {
						timeLayout1.setVisibility(View.GONE);
						timeLayout2.setVisibility(View.VISIBLE);
						timeLayout3.setVisibility(View.GONE);

						timeText2.setEndMode(2);

						countdownMillis = endCountdownMillis;
						timeText2.setRushEnded(false);

						timeText2.setTimeParts(splitDuration(countdownMillis));

						if (!timeText2.isRunning()) {
							timeText2.run();
						}
					}

					// Ended: only the third row shows, and timeText2 is marked as ended.
					if (endCountdownMillis <= 0) {
						timeLayout1.setVisibility(View.GONE);
						timeLayout2.setVisibility(View.GONE);
						timeLayout3.setVisibility(View.VISIBLE);

						timerHandler.sendEmptyMessage(0x1111);
						timeText2.setRushEnded(true);
					}
				} catch (ParseException e) {
					// A start, end or tag string that fails to parse skips the rest of the
					// countdown setup, leaving the rows as set before the try.
					e.printStackTrace();
				}
			} else if (goods.activityType.equals("hy_sale")) { // hy_sale 不显示倒计时区域

				// The rows stay hidden, but the same offset and countdown computation runs and
				// still drives timeText1 and timeText2, so the latch and countdown fields match
				// the "lm_sale" path.
				timeLayout1.setVisibility(View.GONE);

				timeLayout2.setVisibility(View.GONE);
				timeLayout3.setVisibility(View.GONE);

				String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date());
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				timeText1.setHandler(timerHandler);
				timeText2.setHandler(timerHandler);

				try {
					Date nowDate = df.parse(nowStr);
					Date startTime = df.parse(goods.startTime);
					Date endTime = df.parse(goods.endTime);

					if (!serverOffsetSet) {
						serverOffsetSet = true;
						Date serverDate = df.parse(goods.tag);

						serverTimeOffset = serverDate.getTime() - nowDate.getTime();
					}

					startCountdownMillis = startTime.getTime()
							- (nowDate.getTime() + serverTimeOffset);
					endCountdownMillis = endTime.getTime()
							- (nowDate.getTime() + serverTimeOffset);
					saleDurationMillis = endTime.getTime() - startTime.getTime();

					if (startCountdownMillis > 0) {

						timeText1.setEndMode(1);

						timerHandler.sendEmptyMessage(0x1111);

						countdownMillis = startCountdownMillis;

						timeText1.setRushEnded(false);

						timeText1.setTimeParts(splitDuration(countdownMillis));

						if (!timeText1.isRunning()) {
							timeText1.run();
						}

					}
					if (startCountdownMillis <= 0 && endCountdownMillis > 0) {

						timeText2.setEndMode(2);

						countdownMillis = endCountdownMillis;
						timeText2.setRushEnded(false);

						timeText2.setTimeParts(splitDuration(countdownMillis));

						if (!timeText2.isRunning()) {
							timeText2.run();
						}
					}

					if (endCountdownMillis <= 0) {

						timerHandler.sendEmptyMessage(0x1111);
						timeText2.setRushEnded(true);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		} else {
			timeLayout1.setVisibility(View.GONE);
			timeLayout2.setVisibility(View.GONE);
			timeLayout3.setVisibility(View.GONE);
		}

		// A stockoutFlag of 0 greys out and disables both main buttons and clears canBuy, which
		// the brand popup checks when it opens.
		if (goods.stockoutFlag == 0) {
			canBuy = false;
			buyNowBtn.setClickable(false);
			buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
			buyNowBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
			shoppingCartBtn.setClickable(false);
			shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
			shoppingCartBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
		}
		// The scroll view is shown only after every field has been bound, so the page appears once
		// fully populated.
		scrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the intent extras, sends the detail request, attaches the image adapter and sets the
	 * title bar's starting transparency.
	 */
	private void initIntentData() {
		Intent data = getIntent();

		int tempId = data.getIntExtra("item_id", -1);
		// An item_id of 0 or below, or a missing extra, leaves itemId at -1.
		if (tempId > 0) {
			itemId = data.getIntExtra("item_id", -1);
		}

		// A missing click_to_param keeps the empty string, which makes needsActivityRegistration
		// build its own params from itemId.
		if (data.getStringExtra("click_to_param") != null) {
			clickToParam = data.getStringExtra("click_to_param");

		}

		// The detail request goes out before imageAdapter is created below; bindGoodsData needs
		// the adapter by the time it runs.
		needsActivityRegistration();

		imageAdapter = new GoodsImageAdapter(this,
				R.layout.yxt_goods_image_item_layout);
		imageList.setAdapter(imageAdapter);

		titleBarBackground = titleLayout.getBackground();
		leftBtnBackground = leftBtn.getBackground();
		rightBtnBackground = rightBtn.getBackground();

		// Alpha 0 on the title background with 255 on both buttons makes the bar see-through while
		// the buttons stay fully visible.
		rightBtnBackground.setAlpha(255);
		leftBtnBackground.setAlpha(255);
		titleBarBackground.setAlpha(0);

	}

	/**
	 * Builds requestParams and sends "getSaleDetail"; the same object is later reused by
	 * loadShoppingCart.
	 */
	public void needsActivityRegistration() {
		try {
			// A non-empty clickToParam replaces requestParams with its parsed object; otherwise
			// eid and location are added, e.g. itemId 42 gives location
			// "order_saleDetail$value$42".
			if (!clickToParam.equals("")) {
				requestParams = new JSONObject(clickToParam);

			} else {
				requestParams.put("eid", itemId);
				requestParams.put("location", "order_saleDetail$value$"
						+ itemId);
			}
		} catch (JSONException e) {
			// Malformed JSON is only printed, and the request below still goes out with
			// requestParams as it stood before.
			e.printStackTrace();
		}

		new GoodsDetailCallback(this).request("getSaleDetail", requestParams);
	}

	/**
	 * Changes the whole activity window's alpha; the popups set 0.5 when they open to dim the page
	 * behind them.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * Only a back-key release finishes the activity and is reported as consumed; the back-key
	 * press and every other key go to the default handling.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			finish();

		} else {

			return super.dispatchKeyEvent(event);
		}

		return true;

	}

	/**
	 * The three popup cases build the same SKU sheet and differ mainly in the listener classes
	 * they attach; the cart-icon case leaves for the cart screen instead.
	 */
	@Override
	public void onClick(View v) {

		// Repeated taps within the debounce window of isFastDoubleClick are dropped, so one tap cannot
		// open two popups.
		if (CommonUtil2.isFastDoubleClick()) {
			return;
		}

		switch (v.getId()) {

		// 购买

		case R.id.buy_now_btn: {

			// The quantity resets to 1 on every open, and popNumText shows this value below.
			goods.rank = 1;

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			popupView = inflater.inflate(
					R.layout.yxt_goods_detail_popwindow, null);
			numPlusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_plus);

			numMinusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_minus);

			popImage = (ImageView) popupView.findViewById(R.id.img_pop);

			popPriceStatusImage = (ImageView) popupView
					.findViewById(R.id.goods_price_status_pop);

			// The preselected SKU is the related item whose brandId equals goods.stockNum. If none
			// matches, selectedSku keeps its earlier value, or on the first open the first related
			// item is used, and the price lines below read from it.
			for (final Brand brand : goods.relatedGoods) {
				if (brand.brandId == goods.stockNum) {
					selectedSku = brand;
					ImageLoader.getInstance().displayImage(brand.brandImgUrl,
							popImage);
				}
			}
			// This relies on relatedGoods having at least one item; get(0) throws on an empty
			// list.
			if (selectedSku == null) {
				selectedSku = goods.relatedGoods.get(0);
				ImageLoader.getInstance().displayImage(
						selectedSku.brandImgUrl, popImage);
			}

			popPriceText = (TextView) popupView
					.findViewById(R.id.price_pop);

			popGoodsName = (TextView) popupView
					.findViewById(R.id.goods_name);
			popGoodsName.setText(goods.name);

			// Price choice: "lm_sale" shows the memberPrice in red with the rush icon, a member
			// flag of 1 shows the memberPrice in grey, and anyone else sees origPrice in grey with
			// the icon hidden.
			if (goods.activityType.equals("lm_sale")) {
				popPriceStatusImage.setVisibility(View.VISIBLE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#ED4C59"));
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
			} else if (UserInfo.getMemberFlag() == 1) {
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
			} else {
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.origPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage.setVisibility(View.GONE);
			}

			popNumText = (TextView) popupView.findViewById(R.id.yxt_num);

			brandBtnLayout = (LinearLayout) popupView
					.findViewById(R.id.brand_btn_layout);

			// This entry point hides the brand's two-button row and uses the single submit text
			// instead.
			brandBtnLayout.setVisibility(View.GONE);

			popNumText.setText(String.valueOf(goods.rank));

			popSubmitText = (TextView) popupView.findViewById(R.id.submit_text);

			skuGroup = (GoodsDetailPopViewGroup) popupView
					.findViewById(R.id.myviewgroup);

			// Builds one chip per related item with its brandName as text and brandId as tag,
			// added to the group in list order.
			skuTexts = new TextView[goods.relatedGoods.size()];
			for (skuIndex = 0; skuIndex < goods.relatedGoods.size(); skuIndex++) {

				TextView specText = new TextView(this);
				specText.setGravity(Gravity.CENTER_VERTICAL);
				specText.setTextColor(getResources().getColor(
						R.color.yxt_yellow_color));
				specText.setTextSize(15);
				specText.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
				specText.setPadding(CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10),
						CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10));

				skuTexts[skuIndex] = specText;

				skuTexts[skuIndex].setText(goods.relatedGoods.get(skuIndex)
						.brandName);

				skuTexts[skuIndex].setTag(goods.relatedGoods.get(skuIndex)
						.brandId);

				skuTexts[skuIndex].setOnClickListener(new SpecClickListener(this));

				// setOnClickListener makes a view clickable, so a chip with storeNum 0 or below is
				// greyed and made unclickable after its listener is set.
				if (goods.relatedGoods.get(skuIndex).storeNum <= 0) {
					skuTexts[skuIndex]
							.setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
					skuTexts[skuIndex].setClickable(false);
					skuTexts[skuIndex].setTextColor(Color.parseColor("#d3d3d3"));
				}

				skuGroup.addView(skuTexts[skuIndex]);
			}

			// Tags are compared as strings, so brandId 7 and stockNum 7 both become "7" and that
			// chip is selected; all other chips are deselected.
			for (TextView text : skuTexts) {

				if (text.getTag().toString()
						.equals(String.valueOf(goods.stockNum))) {
					text.setSelected(true);
				} else {
					text.setSelected(false);
				}
			}

			// create the popup window
			int width = LinearLayout.LayoutParams.MATCH_PARENT;
			int height = LinearLayout.LayoutParams.WRAP_CONTENT;
			boolean focusable = true; // lets taps outside the popup also
										// dismiss it
			skuPopup = new PopupWindow(popupView, width, height, focusable);
			// A non-null background is what lets a touch outside the popup dismiss it on older
			// Android versions.
			skuPopup.setBackgroundDrawable(new BitmapDrawable());
			skuPopup.setFocusable(true);
			skuPopup.setAnimationStyle(R.style.AnimBottom);// 设置动画
			// show the popup window

			skuPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
			// The page is dimmed after the popup is shown; restoring the alpha is left to the
			// dismiss listener set below.
			setWindowAlpha(0.5f);

			skuPopup.setOnDismissListener(new PopupDismissListener(this));

			numPlusBtn.setOnClickListener(new IncreaseQtyClickListener(this));

			numMinusBtn.setOnClickListener(new DecreaseQtyClickListener(this));

			popSubmitText.setOnClickListener(new AddToCartSecondClickListener(this));

			break;
		}

		// Same sheet as the buy case, but the chips, dismiss, quantity and submit controls get the
		// second set of listener classes.
		case R.id.shopping_cart_btn: {

			goods.rank = 1;

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			popupView = inflater.inflate(
					R.layout.yxt_goods_detail_popwindow, null);
			numPlusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_plus);

			numMinusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_minus);

			popImage = (ImageView) popupView.findViewById(R.id.img_pop);

			popPriceStatusImage = (ImageView) popupView
					.findViewById(R.id.goods_price_status_pop);

			// As in the buy case, a previous selectedSku is kept when no related item matches
			// stockNum.
			for (final Brand brand : goods.relatedGoods) {
				if (brand.brandId == goods.stockNum) {
					selectedSku = brand;
					ImageLoader.getInstance().displayImage(brand.brandImgUrl,
							popImage);
				}
			}
			if (selectedSku == null) {
				selectedSku = goods.relatedGoods.get(0);
				ImageLoader.getInstance().displayImage(
						selectedSku.brandImgUrl, popImage);
			}

			popPriceText = (TextView) popupView
					.findViewById(R.id.price_pop);

			popGoodsName = (TextView) popupView
					.findViewById(R.id.goods_name);
			popGoodsName.setText(goods.name);

			if (goods.activityType.equals("lm_sale")) {
				popPriceStatusImage.setVisibility(View.VISIBLE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#ED4C59"));
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
			} else if (UserInfo.getMemberFlag() == 1) {
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
			} else {
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.origPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage.setVisibility(View.GONE);
			}

			popNumText = (TextView) popupView.findViewById(R.id.yxt_num);

			brandBtnLayout = (LinearLayout) popupView
					.findViewById(R.id.brand_btn_layout);

			brandBtnLayout.setVisibility(View.GONE);

			popNumText.setText(String.valueOf(goods.rank));

			popSubmitText = (TextView) popupView.findViewById(R.id.submit_text);

			skuGroup = (GoodsDetailPopViewGroup) popupView
					.findViewById(R.id.myviewgroup);

			skuTexts = new TextView[goods.relatedGoods.size()];
			for (skuIndex = 0; skuIndex < goods.relatedGoods.size(); skuIndex++) {

				TextView specText = new TextView(this);
				specText.setGravity(Gravity.CENTER_VERTICAL);
				specText.setTextColor(getResources().getColor(
						R.color.yxt_yellow_color));
				specText.setTextSize(15);
				specText.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
				specText.setPadding(CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10),
						CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10));

				skuTexts[skuIndex] = specText;

				skuTexts[skuIndex].setText(goods.relatedGoods.get(skuIndex)
						.brandName);

				skuTexts[skuIndex].setTag(goods.relatedGoods.get(skuIndex)
						.brandId);

				skuTexts[skuIndex].setOnClickListener(new SpecSelectSecondClickListener(this));

				if (goods.relatedGoods.get(skuIndex).storeNum <= 0) {
					skuTexts[skuIndex]
							.setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
					skuTexts[skuIndex].setClickable(false);
					skuTexts[skuIndex].setTextColor(Color.parseColor("#d3d3d3"));
				}

				skuGroup.addView(skuTexts[skuIndex]);
			}

			for (TextView text : skuTexts) {

				if (text.getTag().toString()
						.equals(String.valueOf(goods.stockNum))) {
					text.setSelected(true);
				} else {
					text.setSelected(false);
				}
			}

			// create the popup window
			int width = LinearLayout.LayoutParams.MATCH_PARENT;
			int height = LinearLayout.LayoutParams.WRAP_CONTENT;
			boolean focusable = true; // lets taps outside the popup also
										// dismiss it
			skuPopup = new PopupWindow(popupView, width, height, focusable);
			skuPopup.setBackgroundDrawable(new BitmapDrawable());
			skuPopup.setFocusable(true);
			skuPopup.setAnimationStyle(R.style.AnimBottom);// 设置动画
			// show the popup window

			skuPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
			setWindowAlpha(0.5f);

			skuPopup.setOnDismissListener(new PopupDismissSecondListener(this));

			numPlusBtn.setOnClickListener(new IncreaseQtySecondClickListener(this));

			numMinusBtn.setOnClickListener(new DecreaseQtySecondClickListener(this));

			popSubmitText.setOnClickListener(new AddToCartThirdClickListener(this));

			break;
		}

		// Opens the cart screen and finishes this page, so going back from the cart does not
		// return here.
		case R.id.shopping_cart_img:

			startActivity(new Intent(HomeGoodsDetailActivity.this,
					ShoppingCartActivity.class));
			finish();

			break;

		// Unlike the other two cases, this one leaves the brand button row visible and enables or
		// disables its two buttons from canBuy.
		case R.id.goods_brand_layout: {

			goods.rank = 1;

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(
					R.layout.yxt_goods_detail_popwindow, null);
			numPlusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_plus);

			numMinusBtn = (ImageView) popupView
					.findViewById(R.id.yxt_num_minus);

			popImage = (ImageView) popupView.findViewById(R.id.img_pop);

			popPriceStatusImage = (ImageView) popupView
					.findViewById(R.id.goods_price_status_pop);

			// The found flag makes a miss always fall back to the first related item, even when
			// selectedSku already held an earlier choice.
			boolean findSkuId2 = false;
			for (final Brand brand : goods.relatedGoods) {
				if (brand.brandId == goods.stockNum) {
					findSkuId2 = true;
					selectedSku = brand;
					ImageLoader.getInstance().displayImage(brand.brandImgUrl,
							popImage);
				}
			}
			if (!findSkuId2) {
				selectedSku = goods.relatedGoods.get(0);
				ImageLoader.getInstance().displayImage(
						selectedSku.brandImgUrl, popImage);

			}

			popPriceText = (TextView) popupView
					.findViewById(R.id.price_pop);

			popGoodsName = (TextView) popupView
					.findViewById(R.id.goods_name);
			popGoodsName.setText(goods.name);

			if (goods.activityType.equals("lm_sale")) {
				popPriceStatusImage.setVisibility(View.VISIBLE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#ED4C59"));
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
				popPriceStatusImage.setVisibility(View.VISIBLE);
			} else if (UserInfo.getMemberFlag() == 1) {
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.memberPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceStatusImage
						.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
			} else {
				popPriceStatusImage.setVisibility(View.GONE);
				popPriceText.setText(getString(R.string.price_1,
						CommonUtil2.formatCents(selectedSku.origPrice)));
				popPriceText.setTextColor(Color.parseColor("#434343"));
				popPriceStatusImage.setVisibility(View.GONE);
			}

			popNumText = (TextView) popupView.findViewById(R.id.yxt_num);

			brandBtnLayout = (LinearLayout) popupView
					.findViewById(R.id.brand_btn_layout);

			popNumText.setText(String.valueOf(goods.rank));

			popSubmitText = (TextView) popupView.findViewById(R.id.submit_text);

			brandBuyNowBtn = (TextView) popupView
					.findViewById(R.id.brand_buy_now_btn);

			brandShoppingCartBtn = (TextView) popupView
					.findViewById(R.id.brand_shopping_cart_btn);

			skuGroup = (GoodsDetailPopViewGroup) popupView
					.findViewById(R.id.myviewgroup);

			skuTexts = new TextView[goods.relatedGoods.size()];
			for (skuIndex = 0; skuIndex < goods.relatedGoods.size(); skuIndex++) {

				TextView specText = new TextView(this);
				specText.setGravity(Gravity.CENTER_VERTICAL);
				specText.setTextColor(getResources().getColor(
						R.color.yxt_yellow_color));
				specText.setTextSize(15);
				specText.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
				specText.setPadding(CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10),
						CommonUtil2.dip2px(this, 20),
						CommonUtil2.dip2px(this, 10));

				skuTexts[skuIndex] = specText;

				skuTexts[skuIndex].setText(goods.relatedGoods.get(skuIndex)
						.brandName);

				skuTexts[skuIndex].setTag(goods.relatedGoods.get(skuIndex)
						.brandId);

				skuTexts[skuIndex].setOnClickListener(new SpecSelectClickListener(this));

				if (goods.relatedGoods.get(skuIndex).storeNum <= 0) {
					skuTexts[skuIndex]
							.setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
					skuTexts[skuIndex].setClickable(false);
					skuTexts[skuIndex].setTextColor(Color.parseColor("#d3d3d3"));
				}

				skuGroup.addView(skuTexts[skuIndex]);
			}

			for (TextView text : skuTexts) {

				if (text.getTag().toString()
						.equals(String.valueOf(goods.stockNum))) {
					text.setSelected(true);
				} else {
					text.setSelected(false);
				}
			}

			// create the popup window
			int width = LinearLayout.LayoutParams.MATCH_PARENT;
			int height = LinearLayout.LayoutParams.WRAP_CONTENT;
			boolean focusable = true; // lets taps outside the popup also
										// dismiss it
			skuPopup = new PopupWindow(popupView, width, height, focusable);
			skuPopup.setBackgroundDrawable(new BitmapDrawable());
			skuPopup.setFocusable(true);
			skuPopup.setAnimationStyle(R.style.AnimBottom);// 设置动画
			// show the popup window

			skuPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
			setWindowAlpha(0.5f);

			skuPopup.setOnDismissListener(new PopupDismissListener2(this));

			numPlusBtn.setOnClickListener(new QuantityIncreaseListener3(this));

			numMinusBtn.setOnClickListener(new QuantityDecreaseListener3(this));

			brandBuyNowBtn.setOnClickListener(new AddToCartClickListener4(this));

			brandShoppingCartBtn
					.setOnClickListener(new BuyNowClickListener4(this));

			// When canBuy is true both buttons become clickable with red and yellow backgrounds;
			// when it is false they are greyed and unclickable, matching the main buttons.
			if (canBuy) {
				brandBuyNowBtn.setClickable(true);// 可点击的
				brandBuyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
				brandBuyNowBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
				brandShoppingCartBtn.setClickable(true);// 可点击的
				brandShoppingCartBtn.setBackgroundColor(getResources().getColor(
						R.color.yxt_yellow_color));
				brandShoppingCartBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
			} else {
				brandBuyNowBtn.setClickable(false);
				brandBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				brandBuyNowBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
				brandShoppingCartBtn.setClickable(false);
				brandShoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				brandShoppingCartBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
			}
			break;
		}
		}
	}

	/**
	 * Refreshes the cart request and recomputes the countdowns each time the page returns, using
	 * the offset latched earlier so the server offset is not measured again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		loadShoppingCart();

		// The body runs only when activityType is non-null, since the detail data may not have
		// arrived yet.
		if (goods.activityType != null) {

			// Unlike bindGoodsData, an empty activityType does not hide the countdown rows here;
			// only the stock check below still runs.
			if (!goods.activityType.equals("")) {

				if (goods.activityType.equals("lm_sale")) {
					String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date());
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");

					timeText1.setHandler(timerHandler);
					timeText2.setHandler(timerHandler);

					try {
						Date nowDate = df.parse(nowStr);
						Date startTime = df.parse(goods.startTime);
						Date endTime = df.parse(goods.endTime);

						if (!serverOffsetSet) {
							serverOffsetSet = true;
							Date serverDate = df.parse(goods.tag);

							serverTimeOffset = serverDate.getTime() - nowDate.getTime();
						}

						startCountdownMillis = startTime.getTime()
								- (nowDate.getTime() + serverTimeOffset);
						endCountdownMillis = endTime.getTime()
								- (nowDate.getTime() + serverTimeOffset);
						saleDurationMillis = endTime.getTime()
								- startTime.getTime();

						if (startCountdownMillis > 0) {
							timeLayout1.setVisibility(View.VISIBLE);
							timeLayout2.setVisibility(View.GONE);
							timeLayout3.setVisibility(View.GONE);

							timeText1.setEndMode(1);

							timerHandler.sendEmptyMessage(0x1111);

							countdownMillis = startCountdownMillis;

							timeText1.setRushEnded(false);

							timeText1
									.setTimeParts(splitDuration(countdownMillis));

							if (!timeText1.isRunning()) {
								timeText1.run();
							}

						}
						if (startCountdownMillis <= 0 && endCountdownMillis > 0) {
							timeLayout1.setVisibility(View.GONE);
							timeLayout2.setVisibility(View.VISIBLE);
							timeLayout3.setVisibility(View.GONE);

							timeText2.setEndMode(2);

							countdownMillis = endCountdownMillis;
							timeText2.setRushEnded(false);

							timeText2.setTimeParts(splitDuration(countdownMillis));

							if (!timeText2.isRunning()) {
								timeText2.run();
							}
						}

						if (endCountdownMillis <= 0) {
							timeLayout1.setVisibility(View.GONE);
							timeLayout2.setVisibility(View.GONE);
							timeLayout3.setVisibility(View.VISIBLE);

							timerHandler.sendEmptyMessage(0x1111);
							timeText2.setRushEnded(true);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}

				else if (goods.activityType.equals("hy_sale")) { // hy_sale 不显示倒计时区域

					// The rows are hidden as in bindGoodsData, while the countdown views are still
					// recomputed and run.
					timeLayout1.setVisibility(View.GONE);

					timeLayout2.setVisibility(View.GONE);

					timeLayout3.setVisibility(View.GONE);
					String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date());
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					timeText1.setHandler(timerHandler);
					timeText2.setHandler(timerHandler);

					try {
						Date nowDate = df.parse(nowStr);
						Date startTime = df.parse(goods.startTime);
						Date endTime = df.parse(goods.endTime);

						if (!serverOffsetSet) {
							serverOffsetSet = true;
							Date serverDate = df.parse(goods.tag);

							serverTimeOffset = serverDate.getTime() - nowDate.getTime();
						}

						startCountdownMillis = startTime.getTime()
								- (nowDate.getTime() + serverTimeOffset);
						endCountdownMillis = endTime.getTime()
								- (nowDate.getTime() + serverTimeOffset);
						saleDurationMillis = endTime.getTime()
								- startTime.getTime();

						if (startCountdownMillis > 0) {

							timeText1.setEndMode(1);

							timerHandler.sendEmptyMessage(0x1111);

							countdownMillis = startCountdownMillis;

							timeText1.setRushEnded(false);

							timeText1
									.setTimeParts(splitDuration(countdownMillis));

							if (!timeText1.isRunning()) {
								timeText1.run();
							}

						}
						if (startCountdownMillis <= 0 && endCountdownMillis > 0) {

							timeText2.setEndMode(2);

							countdownMillis = endCountdownMillis;
							timeText2.setRushEnded(false);

							timeText2.setTimeParts(splitDuration(countdownMillis));

							if (!timeText2.isRunning()) {
								timeText2.run();
							}
						}

						if (endCountdownMillis <= 0) {

							timerHandler.sendEmptyMessage(0x1111);
							timeText2.setRushEnded(true);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
			// The stock check is repeated here so canBuy and the main buttons reflect the latest
			// goods after returning to the page.
			if (goods.stockoutFlag == 0) {
				canBuy = false;
				buyNowBtn.setClickable(false);
				buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				buyNowBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
				shoppingCartBtn.setClickable(false);
				shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				shoppingCartBtn.setTextColor(Color.parseColor("#ffffff")); // 按钮文字颜色
			}
		}

	}

	/**
	 * Sets or clears only the translucent-status bit and keeps the other window flags; onCreate
	 * calls it with true.
	 */
	private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
