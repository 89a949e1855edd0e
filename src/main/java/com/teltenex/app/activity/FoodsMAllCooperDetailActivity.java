/*
 * Shows the detail screen for one sale item and lets the user pick an option and quantity in a
 * bottom popup. onCreate binds the views, reads the intent extras, builds the shared
 * requestParams, and sends a "getSaleDetail" request and a cart-list request through callback
 * objects. bindGoodsData copies goodsDetail into the views and chooses among three countdown
 * panels by comparing the sale's start and end times with a server-adjusted clock; onResume
 * repeats that timing step each time the screen returns. Clicks on the brand row, the buy-now
 * button and the cart button each inflate a fresh popup and rebuild its option tags. selectedSku,
 * buyEnabled, serverTimeOffset and the popup view fields are shared across these paths.
 */
package com.teltenex.app.activity;

import android.content.Context;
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
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.view.CustomScrollView;
import com.teltenex.app.view.GoodsDetailPopViewGroup;
import com.teltenex.app.view.GoodsDetailTimeText;
import com.teltenex.app.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodsMAllCooperDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ListViewForScrollView goodsImgList;
	private GoodsImageAdapter imageAdapter;

	private GoodsDetailTimeText timeText1;
	GoodsDetailTimeText timeText2;

	private ImageView goodsImg;
	private TextView goodsNameText;
	private TextView normalPriceText;
	private TextView memberPriceText;
	private TextView marketPriceText;
	private TextView salesNumText;
	private TextView specText;
	private TextView brandText;
	private TextView serviceMsgText;
	private TextView tipsText;
	private RelativeLayout mainLayout;

	private LinearLayout describeLayout;

	private LinearLayout titleBarLayout;

	TextView buyNowBtn;
	TextView shoppingCartBtn;
	private LinearLayout brandLayout;

	/**
	 * Stays -1 unless the intent carries an "item_id" greater than zero; it is used in the request
	 * only when clickToParam is empty.
	 */
	private int itemId = -1;
	/**
	 * JSON text taken from the intent; when it is non-empty it replaces requestParams entirely
	 * instead of the eid/location pair.
	 */
	private String clickToParam = "";
	Goods goodsDetail = new Goods();

	private ImageView priceStatusView;
	LinearLayout titleLayout;
	ImageView leftBtn;
	ImageView rightBtn;
	TextView titleText;
	Drawable titleBackground;
	Drawable leftBtnBackground;
	Drawable rightBtnBackground;
	private View statusView;
	CustomScrollView scrollView;

	private LinearLayout leftBtnLayout;

	/**
	 * Set on the first timing pass so serverTimeOffset is computed once; later passes in
	 * bindGoodsData or onResume reuse the stored offset.
	 */
	private Boolean offsetInitialized = false;
	RelativeLayout timeLayout1;
	RelativeLayout timeLayout2;
	RelativeLayout timeLayout3;
	/**
	 * The millisecond span handed to whichever countdown text is started, either the time left
	 * until start or until end.
	 */
	public long countdownMillis;
	/**
	 * Milliseconds from the server-adjusted now until startTime; the next field holds the same
	 * measure until endTime. A value of zero or below means that moment has passed.
	 */
	public long remainingMillis1;
	public long remainingMillis2;
	/**
	 * The server time from goodsDetail.tag minus the device time at the first timing pass; it is
	 * added to device time to approximate server time.
	 */
	public long serverTimeOffset;
	public long saleDurationMillis;
	/**
	 * Written as a side effect by splitDuration, so they always hold the parts of the most recent
	 * call.
	 */
	public long hours;
	public long minutes;
	public long days;
	public long seconds;
	TextView shoppingCartNum;
	private ImageView shoppingCartImg;

	private LayoutInflater layoutInflater;

	private View popView;
	private LinearLayout popBtnLayout;
	PopupWindow popupWindow;
	private ImageView numPlusBtn;
	private ImageView numMinusBtn;
	ImageView popImg;
	ImageView popPriceStatus;
	TextView popPrice;
	TextView popNum;
	private TextView popSubmitText;
	private TextView popGoodsName;
	TextView popBuyNowBtn;
	TextView popCartBtn;
	int unusedCounter = 0;

	private GoodsDetailPopViewGroup specViewGroup;
	/**
	 * Rebuilt each time a popup opens, one TextView per entry of relatedGoods, at the same index.
	 */
	TextView[] specViews;
	int specIndex;
	/**
	 * The option whose price and image the popup shows. The brand-row popup chooses it again on
	 * every open, while the buy-now and cart popups keep an earlier choice when nothing matches.
	 */
	public Brand selectedSku;
	private LinearLayout menuLayout3;
	int dp320Px;
	int dp160Px;

	/**
	 * Cleared when the item is marked with stockoutFlag 0 or when cooperAvailable is false, and
	 * nothing in this class sets it back to true. The brand-row popup reads it to style its
	 * buttons.
	 */
	boolean buyEnabled = true;
	/**
	 * Comes from the "cooperAvalibleFlag" intent extra and defaults to true when that extra is
	 * absent.
	 */
	boolean cooperAvailable = true;

	// 把毫秒数拆分为天、时、分、秒
	long[] splitDuration(long millis) {
		// Each unit is taken from what the larger units leave over. Example: 90061000 ms gives 1
		// day (86400000), then 3661000 left gives 1 hour, then 61000 left gives 1 minute, then 1
		// second. Callers only pass positive spans because each call is guarded by a > 0 check.
		days = millis / (24 * 60 * 60 * 1000);
		hours = (millis - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		minutes = (millis - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000))
				/ (60 * 1000);
		seconds = (millis - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000) - minutes * (60 * 1000))
				/ 1000;
		return new long[] { days, hours, minutes, seconds };
	}

	/**
	 * Handed to both countdown texts through setHandler. Messages with what 4369 are posted to it
	 * when the start countdown begins and when the sale has ended.
	 */
	final Handler handler = new FoodsMallCooperDetailHandler(this);

	/**
	 * Looks up every view of the main layout and wires the back, menu and brand-row listeners. It
	 * then sizes statusView, so it must run before readIntentAndInit, which reads the title
	 * backgrounds and the image list.
	 */
	private void initViews() {
		scrollView = (CustomScrollView) findViewById(R.id.goods_detail_scolllayout);
		goodsImg = (ImageView) findViewById(R.id.goods_img);
		priceStatusView = (ImageView) findViewById(R.id.goods_price_status);
		goodsNameText = (TextView) findViewById(R.id.goods_name);
		normalPriceText = (TextView) findViewById(R.id.goods_normal_price);
		memberPriceText = (TextView) findViewById(R.id.goods_member_price);
		marketPriceText = (TextView) findViewById(R.id.goods_market_price);
		salesNumText = (TextView) findViewById(R.id.goods_sales_num);
		specText = (TextView) findViewById(R.id.goods_spec);
		brandText = (TextView) findViewById(R.id.goods_brand);
		buyNowBtn = (TextView) findViewById(R.id.buy_now_btn);
		shoppingCartBtn = (TextView) findViewById(R.id.shopping_cart_btn);
		goodsImgList = (ListViewForScrollView) findViewById(R.id.goods_img_list);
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
		titleBarLayout = (LinearLayout) findViewById(R.id.goods_tips_layout);
		tipsText = (TextView) findViewById(R.id.goods_tips);

		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftBtnLayout.setOnClickListener(new BackClickListener(this));
		
		
		menuLayout3 = (LinearLayout) findViewById(R.id.menuLayout);
		menuLayout3.setOnClickListener(new BuyClickListener(this));
		
		
		brandLayout = (LinearLayout) findViewById(R.id.goods_brand_layout);
		brandLayout.setOnClickListener(this);

		titleLayout = (LinearLayout) findViewById(R.id.goods_title);
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		rightBtn = (ImageView) findViewById(R.id.right_btn);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setVisibility(View.GONE);
		statusView = findViewById(R.id.status_view);

		// The height stays 0 if the reflective lookup of the internal status_bar_height dimension
		// fails.
		int statusBarHeight1 = 0;
		// 获取status_bar_height资源的ID
		try {
			// The internal dimen class holds resource IDs as static fields. Reading
			// status_bar_height yields an ID that getDimensionPixelSize turns into pixels.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight1 = getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The spacer spans the full width and takes the status bar's height, so content below it
		// starts under the translucent bar set up in onCreate.
		ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = statusBarHeight1;
		statusView.setLayoutParams(layoutParams);
		statusView.invalidate();

	}

	/**
	 * Sends the cart-list request with the same requestParams object the detail request used. It
	 * therefore relies on readIntentAndInit having built those parameters first, as onCreate
	 * arranges.
	 */
	final void loadShoppingCart() {

		DetailInfoCallback cardListCallback = new DetailInfoCallback(this);
		cardListCallback.request(
				"getShoppingCartListNew_dd", requestParams);
	}

	/**
	 * 设置透明状态栏,需要4.4以上系统才支持
	 */
	private void setTranslucentStatusBar(boolean on) {
		// Only the FLAG_TRANSLUCENT_STATUS bit is changed: OR sets it and AND with its complement
		// clears it, leaving all other window flags as they were.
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

	/**
	 * Fills the views from goodsDetail, then runs the countdown logic and the
	 * purchase-availability checks, and shows the scroll view last. goodsDetail.activityType must
	 * be non-null here, since equals is called on it without a null check.
	 */
	final void bindGoodsData() {
		CommonUtil2.loadImageFixed(this, goodsDetail.pic,
				goodsImg);
		goodsNameText.setText(goodsDetail.name);
		normalPriceText.setText(getString(R.string.price_1,
				CommonUtil2.formatCents(goodsDetail.origPrice)));
		memberPriceText.setText(getString(R.string.price_1,
				CommonUtil2.formatCents(goodsDetail.schPrice)));

		// A flash sale ("lm_sale") shows the rush badge and a red member price; every other type
		// hides the badge and uses dark grey text.
		if (goodsDetail.activityType.equals("lm_sale")) {
			priceStatusView.setVisibility(View.VISIBLE);
			priceStatusView.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
			memberPriceText.setTextColor(Color.parseColor("#ED4C59"));
		} else {
			priceStatusView.setVisibility(View.GONE);
			priceStatusView
					.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);
			memberPriceText.setTextColor(Color.parseColor("#434343"));
		}

		// A market price of zero hides the row. Otherwise it is shown struck through; setFlags
		// replaces all paint flags with strike-through plus anti-aliasing.
		if (goodsDetail.marketPrice != 0) {

			marketPriceText.setText("市场价： "
					+ getString(R.string.price_1,
							CommonUtil2
									.formatCents(goodsDetail.marketPrice)));
			marketPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {

			marketPriceText.setVisibility(View.GONE);
		}

		salesNumText.setText(String.valueOf("销量： " + goodsDetail.salesNum));
		
		// The spec row appears only when both specification and unit are non-empty, shown as
		// "specification/unit".
		if (goodsDetail.specification == null || goodsDetail.specification.equals("") || goodsDetail.unit == null || goodsDetail.unit.equals("")) {
			specText.setVisibility(View.GONE);
		} else {
			specText.setText( "规格： " + goodsDetail.specification + "/" + goodsDetail.unit);
		}
		
		if (goodsDetail.saleBrand == null || goodsDetail.saleBrand.equals("")) {
			brandText.setVisibility(View.GONE);
		} else {
			brandText.setText( "品牌： " + goodsDetail.saleBrand);
		}

		if (goodsDetail.serviceMsg == null || goodsDetail.serviceMsg.equals("")) {
			serviceMsgText.setVisibility(View.GONE);
		} else {
			serviceMsgText.setText( goodsDetail.serviceMsg);
		}

		// An empty remark hides the whole tips layout, not just the text.
		if (goodsDetail.remark == null || goodsDetail.remark.equals("")) {
			titleBarLayout.setVisibility(View.GONE);
		} else {
			tipsText.setText( goodsDetail.remark);
		}

		buyNowBtn.setOnClickListener(this);
		shoppingCartBtn.setOnClickListener(this);
		shoppingCartImg.setOnClickListener(this);

		// The description area is hidden for an empty picture list, but the adapter still receives
		// that list.
		if (goodsDetail.detailPictures.size() == 0) {
			describeLayout.setVisibility(View.GONE);
		}
		imageAdapter.setItems(goodsDetail.detailPictures);
		imageAdapter.notifyDataSetChanged();

		if (!goodsDetail.activityType.equals("")) {
			if (goodsDetail.activityType.equals("lm_sale")) {
				// The device time is formatted and parsed back at one-second precision, so d
				// carries no milliseconds, matching the precision of the server strings.
				Date curDate = new Date();
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String dateString = formatter.format(curDate);
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				timeText1.setHandler(handler);
				timeText2.setHandler(handler);
				Date d;
				try {
					d = df.parse(dateString);
					Date d1 = df.parse(goodsDetail.startTime);
					Date d2 = df.parse(goodsDetail.endTime);
					// The flag is set before tag is parsed. If tag fails to parse,
					// serverTimeOffset keeps its earlier value (0 at first) and no later pass
					// retries.
					if (!offsetInitialized) {
						offsetInitialized = true;
						Date d3 = df.parse(goodsDetail.tag);
						serverTimeOffset = d3.getTime() - d.getTime();
					}
					// Example: start 10:00:00, device 09:58:00, server tag 09:59:00 give an offset
					// of +60000. remainingMillis1 is then 10:00:00 minus 09:59:00, which is 60000
					// ms.
					remainingMillis1 = d1.getTime()
							- (d.getTime() + serverTimeOffset);
					remainingMillis2 = d2.getTime()
							- (d.getTime() + serverTimeOffset);

					saleDurationMillis = d2.getTime() - d1.getTime();
					// Before the start, panel 1 counts down to the start. Between start and end,
					// panel 2 counts down to the end. At or after the end, panel 3 is shown and
					// the text is marked ended.
					if (remainingMillis1 > 0) {
						timeLayout1.setVisibility(View.VISIBLE);
						timeLayout2.setVisibility(View.GONE);
						timeLayout3.setVisibility(View.GONE);
						timeText1.setEndMode(1);
						handler.sendEmptyMessage(4369);
						countdownMillis = remainingMillis1;
						timeText1.setRushEnded(false);
						long[] parts = splitDuration(countdownMillis);
						timeText1.setTimeParts(parts);
						// run is called only when the text is not already running, so a second
						// pass does not start another run on the same view.
						if (!timeText1.isRunning()) {
							timeText1.run();
						}
					}
					if (remainingMillis1 <= 0 && remainingMillis2 > 0) {
						timeLayout1.setVisibility(View.GONE);
						timeLayout2.setVisibility(View.VISIBLE);
						timeLayout3.setVisibility(View.GONE);
						timeText2.setEndMode(2);
						countdownMillis = remainingMillis2;
						timeText2.setRushEnded(false);
						long[] parts = splitDuration(countdownMillis);
						timeText2.setTimeParts(parts);
						if (!timeText2.isRunning()) {
							timeText2.run();
						}
					}
					if (remainingMillis2 <= 0) {
						timeLayout1.setVisibility(View.GONE);
						timeLayout2.setVisibility(View.GONE);
						timeLayout3.setVisibility(View.VISIBLE);

						handler.sendEmptyMessage(4369);
						timeText2.setRushEnded(true);
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (goodsDetail.activityType.equals("hy_sale")) {
				timeLayout1.setVisibility(View.GONE);
				timeLayout2.setVisibility(View.GONE);
				timeLayout3.setVisibility(View.GONE);

				Date curDate = new Date();
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String dateString = formatter.format(curDate);
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				timeText1.setHandler(handler);
				timeText2.setHandler(handler);
				Date d;
				try {
					d = df.parse(dateString);
					Date d1 = df.parse(goodsDetail.startTime);
					Date d2 = df.parse(goodsDetail.endTime);
					if (!offsetInitialized) {
						offsetInitialized = true;
						Date d3 = df.parse(goodsDetail.tag);
						serverTimeOffset = d3.getTime() - d.getTime();
					}
					remainingMillis1 = d1.getTime()
							- (d.getTime() + serverTimeOffset);
					remainingMillis2 = d2.getTime()
							- (d.getTime() + serverTimeOffset);

					saleDurationMillis = d2.getTime() - d1.getTime();

					if (remainingMillis1 > 0) {
						timeText1.setEndMode(1);
						handler.sendEmptyMessage(4369);
						countdownMillis = remainingMillis1;
						timeText1.setRushEnded(false);
						long[] parts = splitDuration(countdownMillis);
						timeText1.setTimeParts(parts);
						if (!timeText1.isRunning()) {
							timeText1.run();
						}
					}
					if (remainingMillis1 <= 0 && remainingMillis2 > 0) {
						timeText2.setEndMode(2);
						countdownMillis = remainingMillis2;
						timeText2.setRushEnded(false);
						long[] parts = splitDuration(countdownMillis);
						timeText2.setTimeParts(parts);
						if (!timeText2.isRunning()) {
							timeText2.run();
						}
					}
					if (remainingMillis2 <= 0) {

						handler.sendEmptyMessage(4369);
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
		
		// A stockoutFlag of 0 greys out and disables both bottom buttons and clears buyEnabled.
		// The cooperAvailable check below does the same, so either condition alone blocks buying.
		if (goodsDetail.stockoutFlag == 0) {
			buyEnabled = false;
			buyNowBtn.setClickable(false);
			buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
			buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
			
			shoppingCartBtn.setClickable(false);
			shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
			shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
		}
		
		if (!cooperAvailable) {
			buyEnabled = false;
			buyNowBtn.setClickable(false);
			buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
			buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
			
			shoppingCartBtn.setClickable(false);
			shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
			shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
		}

		// The scroll view becomes visible only after every field has been bound.
		scrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the intent extras, starts the detail request, attaches the image adapter and makes the
	 * title bar transparent. It depends on initViews having found titleLayout, leftBtn, rightBtn
	 * and goodsImgList.
	 */
	private void readIntentAndInit() {
		Intent intent = getIntent();

		// Zero, negative or missing ids are ignored, leaving itemId at -1.
		if (intent.getIntExtra("item_id", -1) > 0) {
			itemId = intent.getIntExtra("item_id", -1);
		} 
		
		if (intent.getStringExtra("click_to_param") != null) {
			clickToParam = intent.getStringExtra("click_to_param");
		}

		cooperAvailable = intent.getBooleanExtra("cooperAvalibleFlag", true);

		needsActivityRegistration();
		imageAdapter = new GoodsImageAdapter(this,
				R.layout.yxt_goods_image_item_layout);
		goodsImgList.setAdapter(imageAdapter);

		// The title background starts fully transparent while both side buttons stay opaque. The
		// backgrounds are kept in fields so their alpha can be changed later.
		titleBackground = titleLayout.getBackground();
		leftBtnBackground = leftBtn.getBackground();
		rightBtnBackground = rightBtn.getBackground();
		rightBtnBackground.setAlpha(255);
		leftBtnBackground.setAlpha(255);
		titleBackground.setAlpha(0);

	}

	/**
	 * Builds requestParams and sends the "getSaleDetail" request. With itemId 42 and no
	 * clickToParam, it adds eid 42 and location "order_saleDetail$value$42" to the existing
	 * object.
	 */
	public void needsActivityRegistration() {
		try {
			if (!clickToParam.equals("")) {
				requestParams = new JSONObject(clickToParam);
			} else {
				requestParams.put("eid", itemId);
				requestParams.put("location",
						"order_saleDetail$value$" + itemId);
			}
		} catch (JSONException e) {
			// A JSONException is only printed, and the request below is still sent with whatever
			// parameters were built.
			e.printStackTrace();
		}
		DetailLoadCallback req = new DetailLoadCallback(this);
		req.request("getSaleDetail", requestParams);

	}

	/**
	 * Changes the alpha of the whole activity window. The popups pass 0.5 to dim the page behind
	 * them.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * Only the key-up of Back is handled here: it stores "isDetailBack" as "yes" and finishes.
	 * Every other event, including the Back key-down, goes to the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			PrefsUtil.putString2("isDetailBack", "yes");
			finish();
		} else {
			ret = super.dispatchKeyEvent(event);// 否则执行默认处理
		}
		return ret;
	}

	
	@Override
	public void onClick(View v) {
		// Clicks that CommonUtil2 reports as a fast double click are dropped entirely.
		if (!CommonUtil2.isFastDoubleClick()) {
			switch (v.getId()) {
			// The brand row opens a popup with the option tags and its own buy-now and add-to-cart
			// buttons. The quantity shown starts again at 1 through goodsDetail.rank.
			case R.id.goods_brand_layout: {
				goodsDetail.rank = 1;
				layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popView = layoutInflater.inflate(R.layout.yxt_goods_detail_popwindow, null);
				numPlusBtn = (ImageView) popView.findViewById(R.id.yxt_num_plus);
				numMinusBtn = (ImageView) popView.findViewById(R.id.yxt_num_minus);
				popImg = (ImageView) popView.findViewById(R.id.img_pop);
				popGoodsName = (TextView) popView.findViewById(R.id.goods_name);
				popGoodsName.setText(goodsDetail.name);
				popPriceStatus = (ImageView) popView.findViewById(R.id.goods_price_status_pop);
				boolean skuFound = false;
				// Looks for the option whose brandId equals goodsDetail.stockNum. When several
				// match, the last one wins.
				for (Object item : goodsDetail.relatedGoods) {
					if (((Brand) item).brandId == goodsDetail.stockNum) {
						selectedSku = (Brand) item;
						ImageLoader.getInstance().displayImage(
								((Brand) item).brandImgUrl, popImg);
						skuFound = true;
					}
				}
				// 没有匹配的规格时默认取第一个
				if (!skuFound) {
					// relatedGoods must hold at least one entry here, or get(0) throws.
					selectedSku = (Brand) goodsDetail.relatedGoods.get(0);
					ImageLoader.getInstance().displayImage(selectedSku.brandImgUrl, popImg);
				}
				popPrice = (TextView) popView.findViewById(R.id.price_pop);
				// Price rule: a flash sale shows memberPrice in red with the rush badge, a member
				// (flag 1) sees memberPrice, and anyone else sees origPrice.
				if (goodsDetail.activityType.equals("lm_sale")) {
					popPriceStatus.setVisibility(View.VISIBLE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#ED4C59"));
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
					popPriceStatus.setVisibility(View.VISIBLE);
				} else if (UserInfo.getMemberFlag() == 1) {
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setVisibility(View.GONE);
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
				} else {
					popPriceStatus.setVisibility(View.GONE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.origPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setVisibility(View.GONE);
				}
				popNum = (TextView) popView.findViewById(R.id.yxt_num);
				popBtnLayout = (LinearLayout) popView.findViewById(R.id.brand_btn_layout);
				popNum.setText(String.valueOf(goodsDetail.rank));
				popSubmitText = (TextView) popView.findViewById(R.id.submit_text);
				popBuyNowBtn = (TextView) popView.findViewById(R.id.brand_buy_now_btn);
				popCartBtn = (TextView) popView.findViewById(R.id.brand_shopping_cart_btn);
				specViewGroup = (GoodsDetailPopViewGroup) popView.findViewById(R.id.myviewgroup);
				// Each option becomes a padded TextView tagged with its brandId. Options with
				// storeNum at or below zero get the disabled frame, grey text and no clicks.
				specViews = new TextView[goodsDetail.relatedGoods.size()];
				specIndex = 0;
				while (specIndex < goodsDetail.relatedGoods.size()) {
					TextView specView = new TextView(this);
					specView.setGravity(Gravity.CENTER_VERTICAL);
					specView.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
					specView.setTextSize(15.0f);
					specView.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
					specView.setPadding(CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f), CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f));
					specViews[specIndex] = specView;
					specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
					specViews[specIndex].setTag(Integer.valueOf(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId));
					specViews[specIndex].setOnClickListener(new SkuTagSelectListener(this));
					// 无库存的规格不可选
					if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {
						specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
						specViews[specIndex].setClickable(false);
						specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
					}
					specViewGroup.addView(specViews[specIndex]);
					specIndex++;
				}
				// The selected tag is found by comparing each tag's string form with stockNum, so
				// stockNum 7 selects the view tagged Integer 7.
				for (TextView specView : specViews) {
					if (specView.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
						specView.setSelected(true);
					} else {
						specView.setSelected(false);
					}
				}
				// The popup is focusable and gets a background drawable; on older Android versions
				// that background is needed for outside touches to dismiss it.
				popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(true);
				popupWindow.setAnimationStyle(R.style.AnimBottom);
				popupWindow.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
				setWindowAlpha(0.5f);
				popupWindow.setOnDismissListener(new SkuPopupDismissListener(this));
				numPlusBtn.setOnClickListener(new CartCountIncreaseListener(this));
				numMinusBtn.setOnClickListener(new CartCountDecreaseListener(this));
				popBuyNowBtn.setOnClickListener(new BuyNowClickListener(this));
				popCartBtn.setOnClickListener(new AddToCartClickListener(this));
				// With buying allowed, both popup buttons become clickable with red and yellow
				// fills. The break inside leaves the switch, so the disabled styling after the
				// block runs only when buyEnabled is false.
				if (buyEnabled) {
					popBuyNowBtn.setClickable(true);
					popBuyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
					popBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
					popCartBtn.setClickable(true);
					popCartBtn.setBackgroundColor(getResources().getColor(R.color.yxt_yellow_color));
					popCartBtn.setTextColor(Color.parseColor("#ffffff"));
					break;
				}
				popBuyNowBtn.setClickable(false);
				popBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				popBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
				popCartBtn.setClickable(false);
				popCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				popCartBtn.setTextColor(Color.parseColor("#ffffff"));
				break;
			}
			// Opens the cart screen and closes this one, so returning does not land back on this
			// detail page.
			case R.id.shopping_cart_img:
				startActivity(new Intent(this, ShoppingCartActivity.class));
				finish();
				break;
			// Builds the same popup but hides the brand button row, so the submit text carries the
			// action through CartAddClickListener.
			case R.id.buy_now_btn:
				goodsDetail.rank = 1;
				layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popView = layoutInflater.inflate(R.layout.yxt_goods_detail_popwindow, null);
				numPlusBtn = (ImageView) popView.findViewById(R.id.yxt_num_plus);
				numMinusBtn = (ImageView) popView.findViewById(R.id.yxt_num_minus);
				popImg = (ImageView) popView.findViewById(R.id.img_pop);
				popPriceStatus = (ImageView) popView.findViewById(R.id.goods_price_status_pop);
				// Unlike the brand popup, selectedSku keeps its earlier value when no option
				// matches stockNum; only without an earlier value does the first option apply.
				for (Object item : goodsDetail.relatedGoods) {
					if (((Brand) item).brandId == goodsDetail.stockNum) {
						selectedSku = (Brand) item;
						ImageLoader.getInstance().displayImage(
								((Brand) item).brandImgUrl, popImg);
					}
				}
				// The first option is used only when no earlier choice exists; relatedGoods must
				// then be non-empty.
				if (selectedSku == null) {
					selectedSku = (Brand) goodsDetail.relatedGoods.get(0);
					ImageLoader.getInstance().displayImage(selectedSku.brandImgUrl, popImg);
				}
				popPrice = (TextView) popView.findViewById(R.id.price_pop);
				popGoodsName = (TextView) popView.findViewById(R.id.goods_name);
				popGoodsName.setText(goodsDetail.name);
				if (goodsDetail.activityType.equals("lm_sale")) {
					popPriceStatus.setVisibility(View.VISIBLE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#ED4C59"));
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
				} else if (UserInfo.getMemberFlag() == 1) {
					popPriceStatus.setVisibility(View.GONE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
				} else {
					popPriceStatus.setVisibility(View.GONE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.origPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setVisibility(View.GONE);
				}
				popNum = (TextView) popView.findViewById(R.id.yxt_num);
				popBtnLayout = (LinearLayout) popView.findViewById(R.id.brand_btn_layout);
				// With the button row hidden, the submit text is the only action control in this
				// popup.
				popBtnLayout.setVisibility(View.GONE);
				popNum.setText(String.valueOf(goodsDetail.rank));
				popSubmitText = (TextView) popView.findViewById(R.id.submit_text);
				specViewGroup = (GoodsDetailPopViewGroup) popView.findViewById(R.id.myviewgroup);
				specViews = new TextView[goodsDetail.relatedGoods.size()];
				specIndex = 0;
				while (specIndex < goodsDetail.relatedGoods.size()) {
					TextView specView = new TextView(this);
					specView.setGravity(Gravity.CENTER_VERTICAL);
					specView.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
					specView.setTextSize(15.0f);
					specView.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
					specView.setPadding(CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f), CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f));
					specViews[specIndex] = specView;
					specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
					specViews[specIndex].setTag(Integer.valueOf(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId));
					specViews[specIndex].setOnClickListener(new SkuSizeSelectListener(this));
					if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {
						specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
						specViews[specIndex].setClickable(false);
						specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
					}
					specViewGroup.addView(specViews[specIndex]);
					specIndex++;
				}
				for (TextView specView : specViews) {
					if (specView.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
						specView.setSelected(true);
					} else {
						specView.setSelected(false);
					}
				}
				popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(true);
				popupWindow.setAnimationStyle(R.style.AnimBottom);
				popupWindow.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
				setWindowAlpha(0.5f);
				popupWindow.setOnDismissListener(new SpecDismissListener(this));
				numPlusBtn.setOnClickListener(new SpecCountIncreaseListener(this));
				numMinusBtn.setOnClickListener(new SpecCountDecreaseListener(this));
				popSubmitText.setOnClickListener(new CartAddClickListener(this));
				break;
			// Same popup as buy-now, but its tags, quantity buttons, dismiss handler and submit
			// text use a separate set of listener classes.
			case R.id.shopping_cart_btn:
				goodsDetail.rank = 1;
				layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popView = layoutInflater.inflate(R.layout.yxt_goods_detail_popwindow, null);
				numPlusBtn = (ImageView) popView.findViewById(R.id.yxt_num_plus);
				numMinusBtn = (ImageView) popView.findViewById(R.id.yxt_num_minus);
				popImg = (ImageView) popView.findViewById(R.id.img_pop);
				popPriceStatus = (ImageView) popView.findViewById(R.id.goods_price_status_pop);
				for (Object item : goodsDetail.relatedGoods) {
					if (((Brand) item).brandId == goodsDetail.stockNum) {
						selectedSku = (Brand) item;
						ImageLoader.getInstance().displayImage(
								((Brand) item).brandImgUrl, popImg);
					}
				}
				// An earlier selectedSku is kept when nothing matches stockNum; an empty
				// relatedGoods with no earlier choice makes get(0) throw.
				if (selectedSku == null) {
					selectedSku = (Brand) goodsDetail.relatedGoods.get(0);
					ImageLoader.getInstance().displayImage(selectedSku.brandImgUrl, popImg);
				}
				popPrice = (TextView) popView.findViewById(R.id.price_pop);
				popGoodsName = (TextView) popView.findViewById(R.id.goods_name);
				popGoodsName.setText(goodsDetail.name);
				if (goodsDetail.activityType.equals("lm_sale")) {
					popPriceStatus.setVisibility(View.VISIBLE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#ED4C59"));
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
				} else if (UserInfo.getMemberFlag() == 1) {
					popPriceStatus.setVisibility(View.GONE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.memberPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
				} else {
					popPriceStatus.setVisibility(View.GONE);
					popPrice.setText(getString(R.string.price_1,
							CommonUtil2.formatCents(selectedSku.origPrice)));
					popPrice.setTextColor(Color.parseColor("#434343"));
					popPriceStatus.setVisibility(View.GONE);
				}
				popNum = (TextView) popView.findViewById(R.id.yxt_num);
				popBtnLayout = (LinearLayout) popView.findViewById(R.id.brand_btn_layout);
				// As in the buy-now popup, only the submit text acts; here it goes through
				// CartAddClickListener2.
				popBtnLayout.setVisibility(View.GONE);
				popNum.setText(String.valueOf(goodsDetail.rank));
				popSubmitText = (TextView) popView.findViewById(R.id.submit_text);
				specViewGroup = (GoodsDetailPopViewGroup) popView.findViewById(R.id.myviewgroup);
				specViews = new TextView[goodsDetail.relatedGoods.size()];
				specIndex = 0;
				while (specIndex < goodsDetail.relatedGoods.size()) {
					TextView specView = new TextView(this);
					specView.setGravity(Gravity.CENTER_VERTICAL);
					specView.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
					specView.setTextSize(15.0f);
					specView.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
					specView.setPadding(CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f), CommonUtil2.dip2px(this, 20.0f),
							CommonUtil2.dip2px(this, 10.0f));
					specViews[specIndex] = specView;
					specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
					specViews[specIndex].setTag(Integer.valueOf(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId));
					specViews[specIndex].setOnClickListener(new SpecTagSelectListener(this));
					if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {
						specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
						specViews[specIndex].setClickable(false);
						specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
					}
					specViewGroup.addView(specViews[specIndex]);
					specIndex++;
				}
				for (TextView specView : specViews) {
					if (specView.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
						specView.setSelected(true);
					} else {
						specView.setSelected(false);
					}
				}
				popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(true);
				popupWindow.setAnimationStyle(R.style.AnimBottom);
				popupWindow.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
				setWindowAlpha(0.5f);
				popupWindow.setOnDismissListener(new SpecPopupDismissListener(this));
				numPlusBtn.setOnClickListener(new QuantityIncreaseListener(this));
				numMinusBtn.setOnClickListener(new QuantityDecreaseListener(this));
				popSubmitText.setOnClickListener(new CartAddClickListener2(this));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Order matters: the layout is set before views are looked up, views are found before
	 * readIntentAndInit reads them, and the cart request runs after requestParams is built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_foods_cooper_detail_layout);
		// The 320 dp and 160 dp sizes are converted to pixels once for this device's density.
		dp320Px = CommonUtil2.dip2px(this, 320);
		dp160Px = CommonUtil2.dip2px(this, 160);
		initViews();
		readIntentAndInit();
		loadShoppingCart();

		// FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19) on, so older systems skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 透明状态栏
			setTranslucentStatusBar(true);
		}

		// Both system bars get tint handling, and the status bar tint is made fully transparent so
		// the screen content shows under it.
		SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
		tintHelper.setStatusBarVisible(true);
		tintHelper.setNavBarVisible(true);
		// 状态栏完全透明
		tintHelper.setStatusBarAlpha(0.0f);
	}

	/**
	 * Reloads the cart and repeats the countdown step so the panels reflect the time after the
	 * screen comes back. serverTimeOffset is not recomputed once set.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadShoppingCart();

		// Timing and button checks are skipped while activityType is still null. Unlike
		// bindGoodsData, an empty activityType here leaves the panels as they are.
		if (goodsDetail.activityType != null) {
			if (!goodsDetail.activityType.equals("")) {
				if (goodsDetail.activityType.equals("lm_sale")) {
					Date curDate = new Date();
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateString = formatter.format(curDate);
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

					timeText1.setHandler(handler);
					timeText2.setHandler(handler);
					Date d;
					try {
						d = df.parse(dateString);

						Date d1 = df.parse(goodsDetail.startTime);
						Date d2 = df.parse(goodsDetail.endTime);
						if (!offsetInitialized) {
							offsetInitialized = true;
							Date d3 = df.parse(goodsDetail.tag);
							serverTimeOffset = d3.getTime() - d.getTime();
						}
						remainingMillis1 = d1.getTime()
								- (d.getTime() + serverTimeOffset);
						remainingMillis2 = d2.getTime()
								- (d.getTime() + serverTimeOffset);

						saleDurationMillis = d2.getTime() - d1.getTime();
						// Panel choice follows the same rule as bindGoodsData: count down to the
						// start, then to the end, then show the ended panel.
						if (remainingMillis1 > 0) {
							timeLayout1.setVisibility(View.VISIBLE);
							timeLayout2.setVisibility(View.GONE);
							timeLayout3.setVisibility(View.GONE);
							timeText1.setEndMode(1);
							handler.sendEmptyMessage(4369);
							countdownMillis = remainingMillis1;
							timeText1.setRushEnded(false);
							long[] parts = splitDuration(countdownMillis);
							timeText1.setTimeParts(parts);
							if (!timeText1.isRunning()) {
								timeText1.run();
							}
						}
						if (remainingMillis1 <= 0 && remainingMillis2 > 0) {
							timeLayout1.setVisibility(View.GONE);
							timeLayout2.setVisibility(View.VISIBLE);
							timeLayout3.setVisibility(View.GONE);
							timeText2.setEndMode(2);
							countdownMillis = remainingMillis2;

							timeText2.setRushEnded(false);
							long[] parts = splitDuration(countdownMillis);
							timeText2.setTimeParts(parts);
							if (!timeText2.isRunning()) {
								timeText2.run();
							}
						}
						if (remainingMillis2 <= 0) {
							timeLayout1.setVisibility(View.GONE);
							timeLayout2.setVisibility(View.GONE);
							timeLayout3.setVisibility(View.VISIBLE);
							handler.sendEmptyMessage(4369);

							timeText2.setRushEnded(true);
						}

					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else if (goodsDetail.activityType.equals("hy_sale")) {
					timeLayout1.setVisibility(View.GONE);
					timeLayout2.setVisibility(View.GONE);
					timeLayout3.setVisibility(View.GONE);

					Date curDate = new Date();
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String dateString = formatter.format(curDate);
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

					timeText1.setHandler(handler);
					timeText2.setHandler(handler);
					Date d;
					try {
						d = df.parse(dateString);
						Date d1 = df.parse(goodsDetail.startTime);
						Date d2 = df.parse(goodsDetail.endTime);
						if (!offsetInitialized) {
							offsetInitialized = true;
							Date d3 = df.parse(goodsDetail.tag);
							serverTimeOffset = d3.getTime() - d.getTime();
						}
						remainingMillis1 = d1.getTime()
								- (d.getTime() + serverTimeOffset);
						remainingMillis2 = d2.getTime()
								- (d.getTime() + serverTimeOffset);

						saleDurationMillis = d2.getTime() - d1.getTime();

						if (remainingMillis1 > 0) {
							timeText1.setEndMode(1);
							handler.sendEmptyMessage(4369);
							countdownMillis = remainingMillis1;
							timeText1.setRushEnded(false);
							long[] parts = splitDuration(countdownMillis);
							timeText1.setTimeParts(parts);
							if (!timeText1.isRunning()) {
								timeText1.run();
							}
						}
						if (remainingMillis1 <= 0 && remainingMillis2 > 0) {
							timeText2.setEndMode(2);
							countdownMillis = remainingMillis2;
							timeText2.setRushEnded(false);
							long[] parts = splitDuration(countdownMillis);
							timeText2.setTimeParts(parts);
							if (!timeText2.isRunning()) {
								timeText2.run();
							}
						}
						if (remainingMillis2 <= 0) {

							handler.sendEmptyMessage(4369);
							timeText2.setRushEnded(true);
						}

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Reapplies the stock and availability blocks on every resume; once either condition
			// holds, buyEnabled stays false.
			if (goodsDetail.stockoutFlag == 0) {
				buyEnabled = false;
				buyNowBtn.setClickable(false);
				buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
				
				shoppingCartBtn.setClickable(false);
				shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
			}
			
			if (!cooperAvailable) {
				buyEnabled = false;
				buyNowBtn.setClickable(false);
				buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
				
				shoppingCartBtn.setClickable(false);
				shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
			}
		}

	}
}
