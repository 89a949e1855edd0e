/*
 * Shows goods rows for a cooperating merchant and, on request, a full-screen popup where the user
 * picks a brand variant and a quantity. getView shows the base empty layout when there is no data;
 * otherwise it binds a Goods row through a view holder kept in the row's tag and toggles a
 * scroll-to-top button. showGoodsPopup builds the popup from a list of Brand objects, with one
 * label per brand, and hands its buttons to small listener objects that hold this adapter. The
 * popup heading is goodsName, and only addToCart sets it, so the title shown depends on the last
 * addToCart call.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.FoodsMallCooperActivity;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.Goods;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.GoodsDetailPopViewGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合作商家，美食
 */
public class FoodsCooperAdapter2 extends BaseListAdapter<Goods> {


    private LinearLayout popMainLayout;
    private View popView;
    TextView quantityText;// 数量
    TextView priceText; // 价格
    private TextView submitText; // 提交

    PopupWindow popupWindow;
    ImageView popImage;
    private TextView goodsNameText; // 名字

    private ImageView plusButton;
    private ImageView minusButton;
    private ImageView topButton;




    int currentIndex;

    int itemCount;
    int selectedIndex;
    int baseIndex = 0;


    public boolean refreshing = false;
    public boolean loading = false;


    private PopupWindow cachedPopup = null;
    Handler handler = new Handler();
    /**
     * Reset to 1 by each showGoodsPopup call, matching the "1" written into quantityText.
     */
    int quantity = 1;

    /**
     * Brand shown in the popup: the last entry whose brandId equals selectedId, or the first entry
     * when none matches.
     */
    public Brand selectedItem;
    int selectedId;
    /**
     * Raw list whose elements showGoodsPopup casts to Brand; each call replaces it with its
     * argument.
     */
    List goodsList = new ArrayList();
    String optionsTitle;
    JSONArray optionsArray;
    private String goodsName;
    ImageView priceStatusImage;
    /**
     * One label per brand, in goodsList order, so index i in both refers to the same brand.
     */
    TextView[] specTextViews;
    private LayoutInflater inflater;
    View.OnClickListener clickListener;
    private GoodsDetailPopViewGroup popViewGroup;
    private boolean showCartButton = true; // 是否展现和购买、去支付等相关的按钮
    int screenWidth;


    /**
     * The context must be an Activity, because the constructor casts it to read the default
     * display's metrics.
     */
    public FoodsCooperAdapter2(Context context, int resource,
                               View.OnClickListener listener) {
        super(context, resource);
        this.context = context;
        this.clickListener = listener;
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
    }

    /**
     * Stores the title in goodsName, which becomes the popup heading, and sends saleId under the
     * key sale_id in an itemToUpdateShoppingCart request.
     */
    void addToCart(int saleId, String title){
        JSONObject params = new JSONObject();
        this.goodsName = title;
        try {
            params.put("sale_id", saleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BrandLoadCallback requester = new BrandLoadCallback(this);
        requester.request("itemToUpdateShoppingCart", params);
    }


    void showGoodsPopup(List goodsList) {
        // Every popup starts at quantity 1.
        quantity = 1;
        this.goodsList = goodsList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view tree is inflated on every call, so each popup gets fresh labels and buttons.
        popView = inflater.inflate(R.layout.yxt_goods_pop_layout, null);
        goodsNameText = (TextView) popView.findViewById(R.id.goods_name); //商品名称
        popMainLayout = (LinearLayout) popView.findViewById(R.id.pop_main_layout);
        plusButton = (ImageView) popView.findViewById(R.id.yxt_num_plus);
        minusButton = (ImageView) popView.findViewById(R.id.yxt_num_minus);
        popImage = (ImageView) popView.findViewById(R.id.img_pop);
        priceStatusImage = (ImageView) popView.findViewById(R.id.goods_price_status_pop);
        boolean selected = false;
        // The loop does not stop at a match. With duplicate ids the last match wins, and each
        // match starts another image load.
        for (Object temp:goodsList) {
            Brand goods = (Brand)temp;
            if (goods.brandId == selectedId) {
                selectedItem = goods;
                CommonUtil2.loadAvatar(context, goods.brandImgUrl, popImage);
                selected = true;
            }
        }
        // With no match the first brand is chosen, and an empty list throws
        // IndexOutOfBoundsException here. selectedId is not changed, so the tag loop below marks
        // no label as selected.
        if (!selected) {
            selectedItem = (Brand)goodsList.get(0);
            CommonUtil2.loadAvatar(context, selectedItem.brandImgUrl, popImage);
            CommonUtil2.loadAvatar(context, selectedItem.brandImgUrl, popImage);
        }
        priceText = (TextView) popView.findViewById(R.id.price_pop); //价格
        priceStatusImage.setVisibility(View.GONE);
        // A member flag of 1 shows memberPrice and any other value shows origPrice; both are
        // formatted by formatCents into the price_1 string.
        if (UserInfo.getMemberFlag() == 1) {
            priceText.setText(context.getString(R.string.price_1, CommonUtil2.formatCents(selectedItem.memberPrice)));
            priceText.setTextColor(Color.parseColor("#434343"));
            priceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);

        }else {
            priceText.setText(context.getString(R.string.price_1, CommonUtil2.formatCents(selectedItem.origPrice)));
            priceText.setTextColor(Color.parseColor("#434343"));
            priceStatusImage.setVisibility(View.GONE);

        }

        goodsNameText.setText(goodsName);
        quantityText = (TextView) popView.findViewById(R.id.yxt_num);
        quantityText.setText("1");

        submitText = (TextView) popView.findViewById(R.id.submit_text);
        
        popViewGroup = (GoodsDetailPopViewGroup)popView.findViewById(R.id.myviewgroup);
        // The loop below fills every slot of the array, so the later for-each never meets a null.
        specTextViews = new TextView[goodsList.size()];
        for (currentIndex = 0; currentIndex < goodsList.size(); ++currentIndex) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.yxt_yellow_color));
            textView.setTextSize(15);
            textView.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
            // 20 dp on the left and right and 10 dp on the top and bottom, converted to pixels for
            // this screen.
            textView.setPadding(CommonUtil2.dip2px(context, 20), CommonUtil2.dip2px(context, 10),
                    CommonUtil2.dip2px(context, 20), CommonUtil2.dip2px(context, 10));
            specTextViews[currentIndex] = textView;
            specTextViews[currentIndex].setText(((Brand)goodsList.get(currentIndex)).brandName);
            // The tag is the boxed brandId; the selection loop below compares its string form with
            // selectedId.
            specTextViews[currentIndex].setTag(((Brand)goodsList.get(currentIndex)).brandId); //将商品的id设置为标签tag
            specTextViews[currentIndex].setOnClickListener(new BrandTagClickListener(this));
            // Out-of-stock brands, where storeNum is zero or less, get the disabled frame and grey
            // text and stop taking clicks.
            if (((Brand)goodsList.get(currentIndex)).storeNum <= 0) {
                specTextViews[currentIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame );
                // This must follow setOnClickListener, which makes a view clickable again; in the
                // other order the disabled label would still respond.
                specTextViews[currentIndex].setClickable(false);
                specTextViews[currentIndex ].setTextColor(Color.parseColor("#d3d3d3"));
            }
            popViewGroup.addView(specTextViews[currentIndex]);

        }
        // Example: with selectedId 12, a label tagged 12 compares as "12".equals("12") and is
        // selected, and every other label is cleared.
        for (TextView tv :specTextViews) {
            if (tv.getTag().toString().equals(String.valueOf(selectedId))) {
                tv.setSelected(true);
            }else {
                tv.setSelected(false);
            }
        }
        

        // The popup is full-screen and focusable. The empty BitmapDrawable background is the usual
        // way to let a PopupWindow close on a back press on older Android versions.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The context must be a FoodsMallCooperActivity, because the popup is anchored to its
        // mainLayout.
        popupWindow.showAtLocation(((FoodsMallCooperActivity)context).mainLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        plusButton.setOnClickListener(new QuantityIncreaseListener(this));
        minusButton.setOnClickListener(new QuantityDecreaseListener(this));
        submitText.setOnClickListener(new AddToCartListener2(this));
        // popView is the full-screen backdrop. Because the inner layout has its own click
        // listener, taps on the content stop there, and only taps outside it reach
        // ClosePopupListener.
        popView.setOnClickListener(new ClosePopupListener(this));
        popMainLayout.setOnClickListener(new NoopClickListener(this));
    }
    
    public View getDefaultView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        return convertView;
    }

    /**
     * Must be called before getView runs with data, because getView updates topButton without a
     * null check.
     */
    public void setTopButton(ImageView button) {
        this.topButton = button;
    }

    /**
     * Read on each getFruitView call, so rows reflect a change only as they are rebound.
     */
    public void setShowCartButton(boolean show) {
        showCartButton = show;
    }

    /**
     * Per-row cache of child views, stored as the row view's tag so that recycled rows skip
     * findViewById.
     */
    class CooperViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView normalPriceText;
        public TextView schoolPriceText;
        public TextView schoolPriceTagText;
        public TextView addToCartButton;
        public ImageView posterImage;
        public TextView sloganText;
        public ImageView signImage;
        public TextView countText;
    }

    public View getFruitView(int position, View convertView, ViewGroup parent) {

        //  初始化控件
        CooperViewHolder holder = null;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is built
        // through the base getView and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (CooperViewHolder)convertView.getTag();
        }else {
            holder = new CooperViewHolder();
            convertView = super.getView(position, convertView, parent);
            holder.iconView = (ImageView) convertView.findViewById(R.id.fruit_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.fruit_name);
            holder.normalPriceText = (TextView) convertView.findViewById(R.id.normal_price);
            holder.schoolPriceText = (TextView) convertView.findViewById(R.id.school_price);
            holder.schoolPriceTagText = (TextView) convertView.findViewById(R.id.school_price_tag);
            holder.addToCartButton = (TextView) convertView.findViewById(R.id.add_to_cart);
            holder.posterImage = (ImageView) convertView.findViewById(R.id.posters);
            holder.sloganText = (TextView) convertView.findViewById(R.id.slogan);
            holder.countText = (TextView) convertView.findViewById(R.id.yxt_num);
            holder.signImage = (ImageView) convertView.findViewById(R.id.price_sign);

            convertView.setTag(holder);
        }
        Goods goodsItem = (Goods) getItem(position);
        holder.nameText.setText(goodsItem.name);
        holder.normalPriceText.setText(CommonUtil2.formatCents(goodsItem.origPrice));
        holder.schoolPriceText.setText(CommonUtil2.formatCents(goodsItem.schPrice));
        // The count label shows the item's rank.
        holder.countText.setText(String.valueOf(goodsItem.rank));
        // activityType must be non-null, and only the exact value lm_sale shows the sign image.
        if (goodsItem.activityType.equals("lm_sale")) {
            holder.signImage.setVisibility(View.VISIBLE);
            holder.signImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
        }else {
            holder.signImage.setVisibility(View.GONE);
            holder.signImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);

        }
        if (!"".equals(goodsItem.serviceMsg)) {
            holder.sloganText.setText(goodsItem.serviceMsg);
            holder.sloganText.setVisibility(View.VISIBLE);
        }else {
            holder.sloganText.setVisibility(View.GONE);

        }

        // Both the text "null" and an empty string count as no mark image, so the poster view is
        // hidden.
        if (!"null".equals(goodsItem.imgMarkUrl) && !"".equals(goodsItem.imgMarkUrl)) {
            holder.posterImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(goodsItem.imgMarkUrl, holder.posterImage, new CooperGoodsMarkScaleListener(this));
        }else {
            holder.posterImage.setVisibility(View.GONE);
        }

        CommonUtil2.loadAvatar(context, goodsItem.pic, holder.iconView);
        // A new listener is bound on every call, so a recycled button opens the item now at this
        // position, not the item it showed before.
        holder.addToCartButton.setOnClickListener(new OpenDetailClickListener(this, goodsItem));
        if (showCartButton) {
            holder.addToCartButton.setVisibility(View.VISIBLE);
        }else {
            holder.addToCartButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Positions above 5 show the top button and positions 0 to 5 hide it. For example, binding row
     * 6 while scrolling down shows it, and rebinding row 3 on the way back hides it, so its state
     * follows the last row bound.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (isDataEmpty()) {
            Log.d(tag, "isEmptyData");
           return getDefaultView(i,view, viewGroup);
        }else {
            if (i > 5) {
                topButton.setVisibility(View.VISIBLE);
            }else {
                topButton.setVisibility(View.GONE);
            }
            return getFruitView(i, view, viewGroup);
        }

    }
}
