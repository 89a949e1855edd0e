/*
 * Shows one sale item: onCreate binds the views, builds requestParams from the intent, and sends
 * the detail and cart-count requests through callback objects that hold this activity.
 * bindGoodsData copies goodsDetail into the page, so it can only run once goodsDetail is filled.
 * It also sets up the sale countdowns from server-adjusted times, and onResume repeats the
 * countdown and stock setup. Clicks on the brand row, buy-now or cart button each build a fresh
 * spec popup at the bottom of the screen. The popups share selectedSpec, canBuy and
 * goodsDetail.rank with the rest of the class, and the inherited requestParams is shared by both
 * requests.
 */
package com.teltenex.app.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家详情 商品详情
 */

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as "eid" when no click param is given; it stays -1 unless the intent carries a positive
     * "item_id".
     */
    private int itemId = -1;
    /**
     * When non-empty, its parsed JSON replaces the whole request body in
     * needsActivityRegistration. When empty, the body is built from itemId.
     */
    private String clickParam = "";

    ImageView leftButton, rightButton;
    TextView titleText;
    private LinearLayout menuLayout, brandBtnLayout;
    private LinearLayout describeLayout, tipsLayout;
    private LinearLayout leftBtnLayout;
    /**
     * Anchor view for every popup, which is shown at its bottom edge.
     */
    private RelativeLayout mainLayout;

    private GoodsImageAdapter imageAdapter;

    private ListViewForScrollView imageList;

    /**
     * Spacer sized in initViews to the status bar height, so content clears the translucent status
     * bar that onCreate turns on.
     */
    private View statusView;

    /**
     * timeText1 counts down to sale start (end mode 1) and timeText2 to sale end (end mode 2).
     * Both are handed countdownHandler before any countdown starts.
     */
    private GoodsDetailTimeText timeText1;
    GoodsDetailTimeText timeText2;

    CustomScrollView scrollView;
    private LinearLayout brandLayout;
    private LinearLayout titleLayout;
    RelativeLayout timeLayout1, timeLayout2, timeLayout3;
    /**
     * Loop counter shared by the three popup builders. After a build it equals
     * relatedGoods.size().
     */
    int specIndex;

    //商品详情
    private ImageView goodsImage, priceStatusImage;
    private TextView goodsName;
    private TextView normalPrice;
    private TextView memberPrice;
    private TextView marketPrice;
    private TextView salesNum;
    private TextView specText;
    private TextView brandText;
    TextView buyNowButton, cartButton;
    private TextView serviceMsg;
    private TextView tipsText;

    //购物车
    private ImageView cartImage;
    TextView cartNum;
    //view
    private View popView;
    private TextView popGoodsName;
    ImageView popImage, popPriceStatus;
    TextView popPrice;
    @SuppressLint("ResourceAsColor")
    private ImageView numPlusButton, numMinusButton;
    TextView popNum, brandBuyNowButton, brandCartButton;
    private TextView submitText;
    //popwindow
    PopupWindow popupWindow;
    private LayoutInflater inflater;
    private GoodsDetailPopViewGroup specGroup;
    /**
     * One tag per entry of relatedGoods, in the same order. Each tag's view tag holds that entry's
     * brandId, which is later compared with stockNum to mark the selection.
     */
    TextView[] specViews;

    //商品信息
    Goods goodsDetail = new Goods();
    /**
     * Pixel sizes converted from 230 and 115 dp in onCreate.
     */
    int imageWidth, imageHeight;
    /**
     * Captured in initFromIntent, where the title background starts fully transparent and both
     * button backgrounds fully opaque.
     */
    Drawable titleBackground, leftBtnBackground, rightBtnBackground;

    /**
     * Breaks a millisecond span into whole days, hours, minutes and seconds, subtracting the
     * larger units before each division. It writes the parts into the days..seconds fields as well
     * as returning them. Example: 90061000 ms gives 1 day (86400000), leaving 3661000, which is 1
     * hour, 1 minute and 1 second, so {1, 1, 1, 1}. Long division truncates toward zero, so a
     * negative span yields parts that are zero or negative.
     */
    long[] splitTime(long time) {
        days = time / (1000 * 60 * 60 * 24);
        hours = (time - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        minutes = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        seconds = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
        long[] times = {days, hours, minutes, seconds};
        return times;
    }

    /**
     * The spec whose image and price the open popup shows. The brand popup resets it on every
     * open. The buy-now and cart popups keep an earlier value when no spec matches stockNum.
     */
    public Brand selectedSpec;
    /**
     * Makes serverOffset get computed only once per activity instance. Every later countdown setup
     * in bindGoodsData or onResume reuses that first offset.
     */
    private Boolean timeInitialized = false;
    /**
     * startCountdown and endCountdown are the milliseconds left until sale start and sale end in
     * server time. countdownMillis holds whichever of the two is being displayed.
     */
    public long countdownMillis, days, hours, minutes, seconds, startCountdown, endCountdown;
    /**
     * serverOffset is server time minus local time in ms, taken from goodsDetail.tag. saleDuration
     * is endTime minus startTime.
     */
    public long serverOffset, saleDuration;
    /**
     * Cleared when stockoutFlag is 0; nothing in this class sets it back to true. Only the brand
     * popup reads it, to enable or grey its two buttons.
     */
    boolean canBuy = true;

    /**
     * Looks up the main layout's views, attaches the listeners that don't depend on loaded data,
     * hides the title text and sizes the status spacer. It must run after setContentView and
     * before initFromIntent, which reads titleLayout, leftButton, rightButton and imageList.
     */
    private void initViews() {
        scrollView = findViewById(R.id.goods_detail_scolllayout);
        goodsImage = findViewById(R.id.goods_img);
        priceStatusImage = findViewById(R.id.goods_price_status);
        goodsName = findViewById(R.id.goods_name);
        normalPrice = findViewById(R.id.goods_normal_price);
        memberPrice = findViewById(R.id.goods_member_price);
        marketPrice = findViewById(R.id.goods_market_price);
        salesNum = findViewById(R.id.goods_sales_num);
        specText = findViewById(R.id.goods_spec);
        brandText = findViewById(R.id.goods_brand);

        buyNowButton = findViewById(R.id.buy_now_btn);
        cartButton = findViewById(R.id.shopping_cart_btn);

        imageList = findViewById(R.id.goods_img_list);
        describeLayout = findViewById(R.id.goods_describe);
        timeLayout1 = findViewById(R.id.time_layout1);
        timeLayout2 = findViewById(R.id.time_layout2);
        timeLayout3 = findViewById(R.id.time_layout3);
        mainLayout = findViewById(R.id.main_layout);

        cartImage = findViewById(R.id.shopping_cart_img);
        cartNum = findViewById(R.id.shopping_cart_num);

        timeText1 = findViewById(R.id.time_text1);
        timeText2 = findViewById(R.id.time_text2);

        serviceMsg = findViewById(R.id.service_msg);

        tipsLayout = findViewById(R.id.goods_tips_layout);
        tipsText = findViewById(R.id.goods_tips);
        leftBtnLayout = findViewById(R.id.left_btn_layout);
        leftBtnLayout.setOnClickListener(new DetailBackClickListener(this));
        menuLayout = findViewById(R.id.menuLayout);
        menuLayout.setOnClickListener(new BuyNowClickListener3(this));
        brandLayout = findViewById(R.id.goods_brand_layout);
        // Routed to onClick, whose goods_brand_layout case builds the popup with both a buy and a
        // cart button.
        brandLayout.setOnClickListener(this);

        titleLayout = findViewById(R.id.goods_title);
        leftButton = findViewById(R.id.left_btn);
        rightButton = findViewById(R.id.right_btn);
        titleText = findViewById(R.id.title);
        titleText.setVisibility(View.GONE);


        statusView = findViewById(R.id.status_view);

        // The status bar height is read through reflection on the internal dimen class. If that
        // fails, the height stays 0.
        int statusHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            // The reflected field holds a resource id of the internal dimen, and
            // getDimensionPixelSize turns it into pixels for this display.
            statusHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 动态的设置隐藏布局的高度
        ViewGroup.LayoutParams params = statusView
                .getLayoutParams();
        // Full width, with height equal to the status bar. When the lookup failed, the height of 0
        // collapses the spacer.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusHeight;
        statusView.setLayoutParams(params);
        statusView.invalidate();
    }

    @SuppressLint("StaticFieldLeak")
    final void loadCartList() {
        CartCountResponseCallback thisCallback = new CartCountResponseCallback(this);
        thisCallback.request("getShoppingCartListNew_dd", requestParams);
    }

    @TargetApi(19)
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

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    final void bindGoodsData() {
        // 商品信息
        CommonUtil2.loadImageFixed(this, goodsDetail.pic, goodsImage);
        goodsName.setText(goodsDetail.name);
        normalPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(goodsDetail.origPrice)));
        memberPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(goodsDetail.schPrice)));

        // Only "lm_sale" gets the rush icon and a red member price. Every other type, including
        // "hy_sale" and "", hides the status icon and uses gray.
        if (goodsDetail.activityType.equals("lm_sale")) {
            priceStatusImage.setVisibility(View.VISIBLE);
            priceStatusImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
            memberPrice.setTextColor(Color.parseColor("#ED4C59"));
        } else {
            priceStatusImage.setVisibility(View.GONE);
            priceStatusImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);
            memberPrice.setTextColor(Color.parseColor("#434343"));
        }
        // A market price of 0 hides the row. Otherwise the price is struck through, and ANTI_ALIAS
        // is passed again because setFlags replaces every paint flag.
        if (goodsDetail.marketPrice != 0) {
            marketPrice.setText("市场价： " + getString(R.string.price_1, CommonUtil2.formatCents(goodsDetail.marketPrice)));
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线
        } else {
            marketPrice.setVisibility(View.GONE);
        }
        salesNum.setText(String.valueOf("销量： " + goodsDetail.salesNum));
        // The spec row needs both fields. For example, specification "500" with unit "g" shows 规格：
        // 500/g, while an empty or null unit hides the row.
        if (goodsDetail.specification == null || goodsDetail.specification.equals("")) {
            specText.setVisibility(View.GONE);
        } else {
            if (goodsDetail.unit == null || goodsDetail.unit.equals("")) {
                specText.setVisibility(View.GONE);
            } else {
                specText.setText("规格： " + goodsDetail.specification + "/" + goodsDetail.unit);
            }
        }
        if (goodsDetail.saleBrand == null || goodsDetail.saleBrand.equals("")) {
            brandText.setVisibility(View.GONE);
        } else {
            brandText.setText("品牌： " + goodsDetail.saleBrand);
        }
        if (goodsDetail.serviceMsg == null || goodsDetail.serviceMsg.equals("")) {
            serviceMsg.setVisibility(View.GONE);
        } else {
            serviceMsg.setText(goodsDetail.serviceMsg);
        }
        if (goodsDetail.remark == null || goodsDetail.remark.equals("")) {
            tipsLayout.setVisibility(View.GONE);
        } else {
            tipsText.setText(goodsDetail.remark);
        }

        // These listeners are only attached once data is bound, so the popups they open always
        // have a filled goodsDetail to read.
        buyNowButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        cartImage.setOnClickListener(this);

        // With no detail pictures, the description block is hidden, though the adapter still
        // receives the empty list.
        if (goodsDetail.detailPictures.size() == 0) {
            describeLayout.setVisibility(View.GONE);
        }

        imageAdapter.setItems(goodsDetail.detailPictures);

        imageAdapter.notifyDataSetChanged();

        // An empty type hides all three countdown rows, "lm_sale" shows exactly the one matching
        // the current phase, and "hy_sale" runs the timers with every row hidden. Any other value
        // leaves the rows as the layout defines them.
        if (goodsDetail.activityType.equals("")) {
            timeLayout1.setVisibility(View.GONE);
            timeLayout2.setVisibility(View.GONE);
            timeLayout3.setVisibility(View.GONE);
        } else if (goodsDetail.activityType.equals("lm_sale")) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String current = sdf.format(new Date());
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeText1.setHandler(countdownHandler);
            timeText2.setHandler(countdownHandler);
            try {
                Date date = format.parse(current);
                Date dateStart = format.parse(goodsDetail.startTime);
                Date dateEnd = format.parse(goodsDetail.endTime);

                // The offset comes from the first call only. Example: a tag of 12:00:05 while the
                // local clock reads 12:00:00 gives an offset of 5000, so a start at 12:10:00 gives
                // startCountdown = 600000 - 5000 = 595000.
                if (!timeInitialized) {
                    timeInitialized = true;
                    Date serverTimeDate = format.parse(goodsDetail.tag);
                    serverOffset = serverTimeDate.getTime() - date.getTime();
                }
                startCountdown = (dateStart.getTime()) - (date.getTime() + serverOffset);
                endCountdown = (dateEnd.getTime()) - (date.getTime() + serverOffset);
                saleDuration = (dateEnd.getTime()) - (dateStart.getTime());
                // The three checks split on where server time falls: before start, between start
                // and end, or after end. If endTime precedes startTime, both the first and the
                // last block run, and the ended row stays visible.
                if (startCountdown > 0) {
                    timeLayout1.setVisibility(View.VISIBLE);
                    timeLayout2.setVisibility(View.GONE);
                    timeLayout3.setVisibility(View.GONE);
                    timeText1.setEndMode(1);
                    countdownHandler.sendEmptyMessage(4369);
                    countdownMillis = startCountdown;
                    timeText1.setRushEnded(false);
                    timeText1.setTimeParts(splitTime(countdownMillis));
                    // The isRunning check stops a repeat bind or onResume from starting the same
                    // timer twice. The parts set just above still refresh the displayed value.
                    if (!timeText1.isRunning()) {
                        timeText1.run();
                    }
                }
                if (startCountdown <= 0 && endCountdown > 0) {
                    timeLayout1.setVisibility(View.GONE);
                    timeLayout2.setVisibility(View.VISIBLE);
                    timeLayout3.setVisibility(View.GONE);
                    timeText2.setEndMode(2);
                    countdownMillis = endCountdown;
                    timeText2.setRushEnded(false);
                    timeText2.setTimeParts(splitTime(countdownMillis));
                    if (!timeText2.isRunning()) {
                        timeText2.run();
                    }
                }
                if (endCountdown <= 0) {
                    timeLayout1.setVisibility(View.GONE);
                    timeLayout2.setVisibility(View.GONE);
                    timeLayout3.setVisibility(View.VISIBLE);
                    countdownHandler.sendEmptyMessage(4369);
                    timeText2.setRushEnded(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (goodsDetail.activityType.equals("hy_sale")) {
            timeLayout1.setVisibility(View.GONE);
            timeLayout2.setVisibility(View.GONE);
            timeLayout3.setVisibility(View.GONE);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String current = sdf.format(new Date());
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeText1.setHandler(countdownHandler);
            timeText2.setHandler(countdownHandler);
            try {
                Date date = format.parse(current);
                Date dateStart = format.parse(goodsDetail.startTime);
                Date dateEnd = format.parse(goodsDetail.endTime);

                if (!timeInitialized) {
                    timeInitialized = true;
                    Date serverTimeDate = format.parse(goodsDetail.tag);
                    serverOffset = serverTimeDate.getTime() - date.getTime();
                }
                startCountdown = (dateStart.getTime()) - (date.getTime() + serverOffset);
                endCountdown = (dateEnd.getTime()) - (date.getTime() + serverOffset);
                saleDuration = (dateEnd.getTime()) - (dateStart.getTime());
                if (startCountdown > 0) {
                    timeText1.setEndMode(1);
                    countdownHandler.sendEmptyMessage(4369);
                    countdownMillis = startCountdown;
                    timeText1.setRushEnded(false);
                    timeText1.setTimeParts(splitTime(countdownMillis));
                    if (!timeText1.isRunning()) {
                        timeText1.run();
                    }
                }
                if (startCountdown <= 0 && endCountdown > 0) {
                    timeText2.setEndMode(2);
                    countdownMillis = endCountdown;
                    timeText2.setRushEnded(false);
                    timeText2.setTimeParts(splitTime(countdownMillis));
                    if (!timeText2.isRunning()) {
                        timeText2.run();
                    }
                }
                if (endCountdown <= 0) {
                    countdownHandler.sendEmptyMessage(4369);
                    timeText2.setRushEnded(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A stockoutFlag of 0 greys and disables both bottom buttons and clears canBuy. Any other
        // value leaves them as they were.
        if (goodsDetail.stockoutFlag == 0) {
            canBuy = false;
            buyNowButton.setClickable(false);
            buyNowButton.setBackgroundColor(Color.parseColor("#dddddd"));
            buyNowButton.setTextColor(Color.parseColor("#ffffff"));
            cartButton.setClickable(false);
            cartButton.setBackgroundColor(Color.parseColor("#d2d2d2"));
            cartButton.setTextColor(Color.parseColor("#ffffff"));
        }
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the item id and click param from the intent and sends the detail request. It then
     * creates the detail image adapter and sets the title bar's starting transparency.
     */
    private void initFromIntent() {
        Intent intent = getIntent();

        // Ids of 0 or below are ignored, which leaves itemId at -1.
        if (intent.getIntExtra("item_id", -1) > 0) {
            itemId = intent.getIntExtra("item_id", -1);
        }
        if (intent.getStringExtra("click_to_param") != null) {
            clickParam = intent.getStringExtra("click_to_param");
        }
        // The detail request goes out here, before the image adapter below is created and
        // attached.
        needsActivityRegistration();

        //列表
        imageAdapter = new GoodsImageAdapter(this, R.layout.yxt_goods_image_item_layout);
        imageList.setAdapter(imageAdapter);

        titleBackground = titleLayout.getBackground();
        leftBtnBackground = leftButton.getBackground();
        rightBtnBackground = rightButton.getBackground();
        // 0xff is fully opaque for both buttons, and 0x00 fully transparent for the title bar.
        rightBtnBackground.setAlpha(0xff);
        leftBtnBackground.setAlpha(0xff);
        titleBackground.setAlpha(0x00);
    }

    @SuppressLint({"HandlerLeak", "SimpleDateFormat"})
    final Handler countdownHandler = new GoodsDetailHandler(this);
    int loadCount = 0;

    @SuppressLint("SimpleDateFormat")
    public void needsActivityRegistration() {
        // 网络请求
        try {
            if (!clickParam.equals("")) {
                requestParams = new JSONObject(clickParam);
            } else {
                requestParams.put("eid", itemId);
                requestParams.put("location", "order_saleDetail$value$" + itemId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GoodsDetailResponseCallback thisCallback = new GoodsDetailResponseCallback(this);
        thisCallback.request("getSaleDetail", requestParams);
    }

    public void setWindowAlpha(float alpha) {
        // Sets the alpha of the whole activity window. The popups pass 0.5f to dim the page behind
        // them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PrefsUtil.putString2("isDetailBack", "yes");
            finish();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @SuppressLint({"InlinedApi", "NewApi", "SetTextI18n"})
    @Override
    public void onClick(View v) {
        if (CommonUtil2.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.shopping_cart_img:
                Intent cartIntent = new Intent(this, ShoppingCartActivity.class);
                this.startActivity(cartIntent);
                this.finish();
                break;
            case R.id.goods_brand_layout:
                // The quantity shown in the popup starts at 1 on every open.
                if (goodsDetail.rank != 1) {
                    goodsDetail.rank = 1;
                }
                inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                popView = inflater.inflate(R.layout.yxt_goods_detail_popwindow, null);

                //按钮
                numPlusButton = popView.findViewById(R.id.yxt_num_plus);
                numMinusButton = popView.findViewById(R.id.yxt_num_minus);
                //数据
                popImage = popView.findViewById(R.id.img_pop);
                popGoodsName = popView.findViewById(R.id.goods_name);
                popGoodsName.setText(goodsDetail.name);
                popPriceStatus = popView.findViewById(R.id.goods_price_status_pop);
                boolean isBrandId = false;
                // There is no break, so when several specs have stockNum as their brandId the last
                // one wins.
                for (Object aDatas : goodsDetail.relatedGoods) {
                    if (((Brand) aDatas).brandId == goodsDetail.stockNum) {
                        selectedSpec = (Brand) aDatas;
                        ImageLoader.getInstance().displayImage(((Brand) aDatas).brandImgUrl, popImage);
                        isBrandId = true;
                    }
                }
                // Reaching this fallback needs relatedGoods to hold at least one entry.
                if (!isBrandId) {
                    //如果没有与商品默认规格的匹配成功，就选中第一个规格
                    selectedSpec = (Brand) goodsDetail.relatedGoods.get(0);
                    ImageLoader.getInstance().displayImage(selectedSpec.brandImgUrl, popImage);
                }
                popPrice = popView.findViewById(R.id.price_pop);
                // For "lm_sale", the spec's member price shows in red with the rush icon.
                // Otherwise members (flag 1) see memberPrice and everyone else sees origPrice,
                // with the status icon hidden.
                if (goodsDetail.activityType.equals("lm_sale")) {
                    popPriceStatus.setVisibility(View.VISIBLE);
                    popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                    popPrice.setTextColor(Color.parseColor("#ED4C59"));
                    popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
                    popPriceStatus.setVisibility(View.VISIBLE);
                } else {
                    if (UserInfo.getMemberFlag() == 1) {
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setVisibility(View.GONE);
                        popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        popPriceStatus.setVisibility(View.GONE);
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.origPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setVisibility(View.GONE);
                    }
                }
                popNum = popView.findViewById(R.id.yxt_num);
                brandBtnLayout = popView.findViewById(R.id.brand_btn_layout);
                popNum.setText(String.valueOf(goodsDetail.rank));
                submitText = popView.findViewById(R.id.submit_text);
                brandBuyNowButton = popView.findViewById(R.id.brand_buy_now_btn);
                brandCartButton = popView.findViewById(R.id.brand_shopping_cart_btn);
                specGroup = popView.findViewById(R.id.myviewgroup);

                //文字标签
                specViews = new TextView[goodsDetail.relatedGoods.size()];
                for (specIndex = 0; specIndex < goodsDetail.relatedGoods.size(); specIndex++) {
                    //设置规格标签属性
                    TextView viewTemp = new TextView(this);
                    viewTemp.setGravity(Gravity.CENTER_VERTICAL);
                    viewTemp.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
                    viewTemp.setTextSize((float) 15);
                    viewTemp.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
                    specViews[specIndex] = viewTemp;
                    int padding10 = CommonUtil2.dip2px(this, 10);
                    int padding20 = CommonUtil2.dip2px(this, 20);
                    specViews[specIndex].setPadding(padding20, padding10, padding20, padding10);
                    specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
                    specViews[specIndex].setTag(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId);

                    // The stock check must follow this line, because setOnClickListener makes a
                    // view clickable. Only a later setClickable(false) keeps an out-of-stock spec
                    // untappable.
                    specViews[specIndex].setOnClickListener(new SkuSelectClickListener(this));
                    if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {//库存为0的情况
                        specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
                        specViews[specIndex].setClickable(false);
                        specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
                    }
                    //添加规格标签
                    specGroup.addView(specViews[specIndex]);
                }

                //设置规格选中项
                for (TextView aSpecViews : specViews) {
                    // Compares each tag's brandId text with stockNum, so only a matching spec is
                    // marked, even if it is out of stock.
                    if (aSpecViews.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
                        aSpecViews.setSelected(true);
                    } else {
                        aSpecViews.setSelected(false);
                    }
                }

                // 新建PopupWindow
                popupWindow = new PopupWindow(popView,
                        ViewGroup.LayoutParams
                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // A non-null background is what lets a focusable PopupWindow close on an outside
                // touch or back on older platform versions.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // 设置进入、退出动画
                popupWindow.setAnimationStyle(R.style.AnimBottom);

                // 设置PopupWindow显示在底部
                popupWindow.showAtLocation(mainLayout,
                        Gravity.BOTTOM, 0, 0);

                // The page behind the popup stays at half alpha while it is open.
                setWindowAlpha(0.5f);
                // 监听PopupWindow关闭
                popupWindow.setOnDismissListener(new DetailPopupDismissListener(this));

                //设置按钮监听
                numPlusButton.setOnClickListener(new CountIncreaseListener(this));
                numMinusButton.setOnClickListener(new CountDecreaseListener(this));
                brandBuyNowButton.setOnClickListener(new BuyNowClickListener2(this));
                brandCartButton.setOnClickListener(new AddToCartClickListener2(this));
                // The two buttons follow canBuy, and the clickable state is set after the
                // listeners above for the same reason as the spec tags.
                if (canBuy) {
                    brandBuyNowButton.setClickable(true);
                    brandBuyNowButton.setBackgroundColor(Color.parseColor("#fc2738"));
                    brandBuyNowButton.setTextColor(Color.parseColor("#ffffff"));
                    brandCartButton.setClickable(true);
                    brandCartButton.setBackgroundColor(getResources().getColor(R.color.yxt_yellow_color));
                    brandCartButton.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    brandBuyNowButton.setClickable(false);
                    brandBuyNowButton.setBackgroundColor(Color.parseColor("#d2d2d2"));
                    brandBuyNowButton.setTextColor(Color.parseColor("#ffffff"));
                    brandCartButton.setClickable(false);
                    brandCartButton.setBackgroundColor(Color.parseColor("#dddddd"));
                    brandCartButton.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            // The buy-now and cart popups differ from the brand popup only in hiding the
            // two-button bar. They rely on a single submit button and their own listeners, and
            // they fall back to the first spec only when none matches and none was selected before.
            case R.id.buy_now_btn:
                if (goodsDetail.rank != 1) {
                    goodsDetail.rank = 1;
                }
                inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                popView = inflater.inflate(R.layout.yxt_goods_detail_popwindow, null);

                //按钮
                numPlusButton = popView.findViewById(R.id.yxt_num_plus);
                numMinusButton = popView.findViewById(R.id.yxt_num_minus);

                //数据
                popImage = popView.findViewById(R.id.img_pop);
                popPriceStatus = popView.findViewById(R.id.goods_price_status_pop);
                // When no spec matches stockNum, selectedSpec keeps the value left from an earlier
                // popup; on the first open the first spec is taken.
                for (Object aDatas : goodsDetail.relatedGoods) {
                    if (((Brand) aDatas).brandId == goodsDetail.stockNum) {
                        selectedSpec = (Brand) aDatas;
                        ImageLoader.getInstance().displayImage(((Brand) aDatas).brandImgUrl, popImage);
                    }
                }
                if (selectedSpec == null) {
                    selectedSpec = (Brand) goodsDetail.relatedGoods.get(0);
                    ImageLoader.getInstance().displayImage(selectedSpec.brandImgUrl, popImage);
                }

                popPrice = popView.findViewById(R.id.price_pop);
                popGoodsName = popView.findViewById(R.id.goods_name);
                popGoodsName.setText(goodsDetail.name);
                if (goodsDetail.activityType.equals("lm_sale")) {
                    popPriceStatus.setVisibility(View.VISIBLE);
                    popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                    popPrice.setTextColor(Color.parseColor("#ED4C59"));
                    popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
                } else {
                    if (UserInfo.getMemberFlag() == 1) {
                        popPriceStatus.setVisibility(View.GONE);
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        popPriceStatus.setVisibility(View.GONE);
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.origPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setVisibility(View.GONE);
                    }
                }
                popNum = popView.findViewById(R.id.yxt_num);
                brandBtnLayout = popView.findViewById(R.id.brand_btn_layout);
                // This popup hides the two-button bar and acts through submitText instead, which
                // is wired at the end. canBuy isn't consulted here.
                brandBtnLayout.setVisibility(View.GONE);
                popNum.setText(String.valueOf(goodsDetail.rank));
                submitText = popView.findViewById(R.id.submit_text);
                specGroup = popView.findViewById(R.id.myviewgroup);

                //文字标签
                specViews = new TextView[goodsDetail.relatedGoods.size()];
                for (specIndex = 0; specIndex < goodsDetail.relatedGoods.size(); specIndex++) {
                    //设置规格标签属性
                    TextView viewTemp = new TextView(this);
                    viewTemp.setGravity(Gravity.CENTER_VERTICAL);
                    viewTemp.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
                    viewTemp.setTextSize((float) 15);
                    viewTemp.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
                    specViews[specIndex] = viewTemp;
                    int padding10 = CommonUtil2.dip2px(this, 10);
                    int padding20 = CommonUtil2.dip2px(this, 20);
                    specViews[specIndex].setPadding(padding20, padding10, padding20, padding10);
                    specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
                    specViews[specIndex].setTag(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId);

                    specViews[specIndex].setOnClickListener(new SkuSelectClickListener(this));
                    if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {//库存为0的情况
                        specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
                        specViews[specIndex].setClickable(false);
                        specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
                    }
                    //添加规格标签
                    specGroup.addView(specViews[specIndex]);
                }
                //设置规格选中项
                for (TextView aSpecViews : specViews) {
                    if (aSpecViews.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
                        aSpecViews.setSelected(true);
                    } else {
                        aSpecViews.setSelected(false);
                    }
                }
                // 新建PopupWindow
                popupWindow = new PopupWindow(popView,
                        ViewGroup.LayoutParams
                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // 设置进入、退出动画
                popupWindow.setAnimationStyle(R.style.AnimBottom);

                // 设置PopupWindow显示在底部
                popupWindow.showAtLocation(mainLayout,
                        Gravity.BOTTOM, 0, 0);

                setWindowAlpha(0.5f);
                // 监听PopupWindow关闭
                popupWindow.setOnDismissListener(new DetailPopupDismissListener(this));

                //设置按钮监听
                numPlusButton.setOnClickListener(new CountIncreaseListener(this));
                numMinusButton.setOnClickListener(new CountDecreaseListener(this));
                // Uses the same listener as the brand popup's buy button.
                submitText.setOnClickListener(new BuyNowClickListener2(this));
                break;
            // Built like the buy-now popup, except that submitText adds to the cart.
            case R.id.shopping_cart_btn:
                if (goodsDetail.rank != 1) {
                    goodsDetail.rank = 1;
                }
                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                popView = inflater.inflate(R.layout.yxt_goods_detail_popwindow, null);

                //按钮
                numPlusButton = popView.findViewById(R.id.yxt_num_plus);
                numMinusButton = popView.findViewById(R.id.yxt_num_minus);

                //数据
                popImage = popView.findViewById(R.id.img_pop);
                popPriceStatus = popView.findViewById(R.id.goods_price_status_pop);
                for (Object aDatas : goodsDetail.relatedGoods) {
                    if (((Brand) aDatas).brandId == goodsDetail.stockNum) {
                        selectedSpec = (Brand) aDatas;
                        ImageLoader.getInstance().displayImage(((Brand) aDatas).brandImgUrl, popImage);
                    }
                }
                if (selectedSpec == null) {
                    selectedSpec = (Brand) goodsDetail.relatedGoods.get(0);
                    ImageLoader.getInstance().displayImage(selectedSpec.brandImgUrl, popImage);
                }
                popPrice = popView.findViewById(R.id.price_pop);
                popGoodsName = popView.findViewById(R.id.goods_name);
                popGoodsName.setText(goodsDetail.name);
                if (goodsDetail.activityType.equals("lm_sale")) {
                    popPriceStatus.setVisibility(View.VISIBLE);
                    popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                    popPrice.setTextColor(Color.parseColor("#ED4C59"));
                    popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
                } else {
                    if (UserInfo.getMemberFlag() == 1) {
                        popPriceStatus.setVisibility(View.GONE);
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.memberPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        popPriceStatus.setVisibility(View.GONE);
                        popPrice.setText(getString(R.string.price_1, CommonUtil2.formatCents(selectedSpec.origPrice)));
                        popPrice.setTextColor(Color.parseColor("#434343"));
                        popPriceStatus.setVisibility(View.GONE);
                    }
                }
                popNum = popView.findViewById(R.id.yxt_num);
                brandBtnLayout = popView.findViewById(R.id.brand_btn_layout);
                brandBtnLayout.setVisibility(View.GONE);
                popNum.setText(String.valueOf(goodsDetail.rank));
                submitText = popView.findViewById(R.id.submit_text);
                specGroup = popView.findViewById(R.id.myviewgroup);

                //文字标签
                specViews = new TextView[goodsDetail.relatedGoods.size()];
                for (specIndex = 0; specIndex < goodsDetail.relatedGoods.size(); specIndex++) {
                    //设置规格标签属性
                    TextView viewTemp = new TextView(this);
                    viewTemp.setGravity(Gravity.CENTER_VERTICAL);
                    viewTemp.setTextColor(getResources().getColor(R.color.yxt_yellow_color));
                    viewTemp.setTextSize((float) 15);
                    viewTemp.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
                    specViews[specIndex] = viewTemp;
                    int padding10 = CommonUtil2.dip2px(this, 10);
                    int padding20 = CommonUtil2.dip2px(this, 20);
                    specViews[specIndex].setPadding(padding20, padding10, padding20, padding10);
                    specViews[specIndex].setText(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandName);
                    specViews[specIndex].setTag(((Brand) goodsDetail.relatedGoods.get(specIndex)).brandId);

                    specViews[specIndex].setOnClickListener(new SkuSelectClickListener(this));
                    if (((Brand) goodsDetail.relatedGoods.get(specIndex)).storeNum <= 0) {//库存为0的情况
                        specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
                        specViews[specIndex].setClickable(false);
                        specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
                    }
                    //添加规格标签
                    specGroup.addView(specViews[specIndex]);
                }
                //设置规格选中项
                for (TextView aSpecViews : specViews) {
                    if (aSpecViews.getTag().toString().equals(String.valueOf(goodsDetail.stockNum))) {
                        aSpecViews.setSelected(true);
                    } else {
                        aSpecViews.setSelected(false);
                    }
                }
                // 新建PopupWindow
                popupWindow = new PopupWindow(popView,
                        ViewGroup.LayoutParams
                                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // 设置进入、退出动画
                popupWindow.setAnimationStyle(R.style.AnimBottom);

                // 设置PopupWindow显示在底部
                popupWindow.showAtLocation(mainLayout,
                        Gravity.BOTTOM, 0, 0);

                setWindowAlpha(0.5f);
                // 监听PopupWindow关闭
                popupWindow.setOnDismissListener(new DetailPopupDismissListener(this));

                //设置按钮监听
                numPlusButton.setOnClickListener(new CountIncreaseListener(this));
                numMinusButton.setOnClickListener(new CountDecreaseListener(this));
                // Uses the same listener as the brand popup's cart button.
                submitText.setOnClickListener(new AddToCartClickListener2(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_goods_detail_layout);
        imageWidth = CommonUtil2.dip2px(this, 230);
        imageHeight = CommonUtil2.dip2px(this, 115);
        initViews();

        initFromIntent();
        loadCartList();
        // The translucent flag lets content draw under the status bar, which the spacer sized in
        // initViews makes room for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(true);
        }
        SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
        tintHelper.setStatusBarVisible(true);
        tintHelper.setNavBarVisible(true);
        // Alpha 0 makes the tint behind the status bar fully transparent.
        tintHelper.setStatusBarAlpha(0.0f);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onResume() {
        super.onResume();
        loadCartList();
        // Skips the whole recompute while activityType is null, such as when goodsDetail has not
        // been filled.
        if (goodsDetail.activityType != null) {
            if (goodsDetail.activityType.equals("lm_sale")) {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String current = sdf.format(new Date());
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timeText1.setHandler(countdownHandler);
                timeText2.setHandler(countdownHandler);
                try {
                    Date date = format.parse(current);
                    Date dateStart = format.parse(goodsDetail.startTime);
                    Date dateEnd = format.parse(goodsDetail.endTime);
                    // After the first setup, this block is skipped, so the countdowns resume
                    // against the original offset.
                    if (!timeInitialized) {
                        timeInitialized = true;
                        Date serverTimeDate = format.parse(goodsDetail.tag);
                        serverOffset = serverTimeDate.getTime() - date.getTime();
                    }
                    startCountdown = (dateStart.getTime()) - (date.getTime() + serverOffset);
                    endCountdown = (dateEnd.getTime()) - (date.getTime() + serverOffset);
                    saleDuration = (dateEnd.getTime()) - (dateStart.getTime());
                    if (startCountdown > 0) {
                        timeLayout1.setVisibility(View.VISIBLE);
                        timeLayout2.setVisibility(View.GONE);
                        timeLayout3.setVisibility(View.GONE);
                        timeText1.setEndMode(1);
                        countdownHandler.sendEmptyMessage(4369);
                        countdownMillis = startCountdown;
                        timeText1.setRushEnded(false);
                        timeText1.setTimeParts(splitTime(countdownMillis));
                        if (!timeText1.isRunning()) {
                            timeText1.run();
                        }
                    }
                    if (startCountdown <= 0 && endCountdown > 0) {
                        timeLayout1.setVisibility(View.GONE);
                        timeLayout2.setVisibility(View.VISIBLE);
                        timeLayout3.setVisibility(View.GONE);
                        timeText2.setEndMode(2);
                        countdownMillis = endCountdown;
                        timeText2.setRushEnded(false);
                        timeText2.setTimeParts(splitTime(countdownMillis));
                        if (!timeText2.isRunning()) {
                            timeText2.run();
                        }
                    }
                    if (endCountdown <= 0) {
                        timeLayout1.setVisibility(View.GONE);
                        timeLayout2.setVisibility(View.GONE);
                        timeLayout3.setVisibility(View.VISIBLE);
                        countdownHandler.sendEmptyMessage(4369);
                        timeText2.setRushEnded(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (goodsDetail.activityType.equals("hy_sale")) {
                timeLayout1.setVisibility(View.GONE);
                timeLayout2.setVisibility(View.GONE);
                timeLayout3.setVisibility(View.GONE);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String current = sdf.format(new Date());
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timeText1.setHandler(countdownHandler);
                timeText2.setHandler(countdownHandler);
                try {
                    Date date = format.parse(current);
                    Date dateStart = format.parse(goodsDetail.startTime);
                    Date dateEnd = format.parse(goodsDetail.endTime);
                    if (!timeInitialized) {
                        timeInitialized = true;
                        Date serverTimeDate = format.parse(goodsDetail.tag);
                        serverOffset = serverTimeDate.getTime() - date.getTime();
                    }
                    startCountdown = (dateStart.getTime()) - (date.getTime() + serverOffset);
                    endCountdown = (dateEnd.getTime()) - (date.getTime() + serverOffset);
                    saleDuration = (dateEnd.getTime()) - (dateStart.getTime());
                    if (startCountdown > 0) {
                        timeText1.setEndMode(1);
                        countdownHandler.sendEmptyMessage(4369);
                        countdownMillis = startCountdown;
                        timeText1.setRushEnded(false);
                        timeText1.setTimeParts(splitTime(countdownMillis));
                        if (!timeText1.isRunning()) {
                            timeText1.run();
                        }
                    }
                    if (startCountdown <= 0 && endCountdown > 0) {
                        timeText2.setEndMode(2);
                        countdownMillis = endCountdown;
                        timeText2.setRushEnded(false);
                        timeText2.setTimeParts(splitTime(countdownMillis));
                        if (!timeText2.isRunning()) {
                            timeText2.run();
                        }
                    }
                    if (endCountdown <= 0) {
                        countdownHandler.sendEmptyMessage(4369);
                        timeText2.setRushEnded(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // As in bindGoodsData, this only disables the buttons and never re-enables them.
            if (goodsDetail.stockoutFlag == 0) {
                canBuy = false;
                buyNowButton.setClickable(false);
                buyNowButton.setBackgroundColor(Color.parseColor("#dddddd"));
                buyNowButton.setTextColor(Color.parseColor("#ffffff"));
                cartButton.setClickable(false);
                cartButton.setBackgroundColor(Color.parseColor("#d2d2d2"));
                cartButton.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
