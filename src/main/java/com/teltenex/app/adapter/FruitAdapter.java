/*
 * Lists goods rows and drives a buy-options popup for them. A row's add-to-cart button either
 * opens the detail screen or calls requestItemUpdate. FruitBrandLoadCallback then stores the
 * server reply in this adapter's fields, and FruitBrandLoadRunnable turns it into Brand objects
 * and calls showGoodsPopup. The popup's listener classes read and change shared fields such as
 * quantity, selectedItem, cartItems, brandTags and priceText, so showGoodsPopup must have run
 * before any of them fire. The constructor casts the context to Activity and showGoodsPopup casts
 * it to FruitActivity.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.Goods;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.GoodsDetailPopViewGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FruitAdapter extends BaseListAdapter<Goods> {

    /**
     * Rows past this position show the back-to-top button: with 5, position 6 shows it and
     * position 5 hides it.
     */
    private static final int SHOW_BACKTOP_COUNT = 5;
    private LinearLayout popMainLayout;
    private GoodsDetailPopViewGroup popViewGroup;
    TextView[] brandTags;
    TextView priceText;
    ImageView priceStatusImage;
    public Brand selectedItem;
    /**
     * Loop counter for showGoodsPopup, kept as a field; after a popup is built it equals the
     * number of brands.
     */
    int tagIndex;
    String flag;
    JSONArray brandItems;
    int selectedBrandId;
    private String goodsName;          //  商品名称
    private TextView goodsNameText;
    TextView quantityText;
    private TextView submitText;
    /**
     * Set by FruitItemClickListener to the id of the goods whose popup is being loaded.
     */
    int saleId;
    int shoppingCartNum;

    View.OnClickListener itemClickListener;
    PopupWindow popupWindow;
    int screenWidth;
    ImageView popImage;

    /**
     * The context is cast to Activity to read the screen width, so a non-Activity context throws
     * ClassCastException.
     */
    public FruitAdapter(Context context, int layout_resource, View.OnClickListener listener) {
        super(context, layout_resource);
        this.context = context;
        this.itemClickListener = listener;
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
    }

    /**
     * Delegates to BaseListAdapter.getView; this is used whenever the adapter has no data.
     */
    public View createEmptyView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }


    private ImageView backToTopView;
    public void setBackToTopView(ImageView paramImageView) {
        this.backToTopView = paramImageView;
    }

    int pageIndex = 0;
    public boolean isRefreshing = false;
    public boolean isLoading = false;
    private View popView;
    private ImageView quantityPlusButton;
    private ImageView quantityMinusButton;
    private LayoutInflater inflater;
    private PopupWindow pendingPopup = null;
    /**
     * The Handler is created on the constructing thread's looper, so the adapter must be built on
     * a thread that has one.
     */
    Handler mainHandler = new Handler();

    /**
     * Remembers the goods name for the popup title, then asks the server for that sale's brands;
     * FruitBrandLoadCallback receives the reply.
     */
    void requestItemUpdate(int item_id, String item_name) {
        JSONObject data = new JSONObject();
        goodsName = item_name;
        try {
            data.put("sale_id", item_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new FruitBrandLoadCallback(this).request("itemToUpdateShoppingCart", data);
    }

    void showGoodsPopup(List list) {
        // Each popup opens with quantity 1, which the plus, minus and tag listeners then change.
        quantity = 1;
        boolean bool = false;
        cartItems = list;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        popView = inflater.inflate(R.layout.yxt_goods_pop_layout, null);
        goodsNameText = (TextView)popView.findViewById(R.id.goods_name);
        popMainLayout = (LinearLayout)popView.findViewById(R.id.pop_main_layout);
        quantityPlusButton = ((ImageView)popView.findViewById(R.id.yxt_num_plus));
        quantityMinusButton = ((ImageView)popView.findViewById(R.id.yxt_num_minus));
        popImage = (ImageView)popView.findViewById(R.id.img_pop);
        priceStatusImage = (ImageView)popView.findViewById(R.id.goods_price_status_pop);

        // Picks the brand whose id equals the server's preselected id; if several match, the last
        // one wins and each match loads its image.
        for (Object cartItem : cartItems){
            if (((Brand)cartItem).brandId == selectedBrandId){
                selectedItem = (Brand) cartItem;
                CommonUtil2.loadAvatar(context, ((Brand)cartItem).brandImgUrl, popImage);
                bool = true;
            }
        }
        // With no match it falls back to the first brand, so the list must be non-empty at this
        // point.
        if (!bool){
            selectedItem = (Brand) cartItems.get(0);
            CommonUtil2.loadAvatar(context, selectedItem.brandImgUrl, popImage);
        }


        priceText = (TextView) popView.findViewById(R.id.price_pop);
        // The status image is hidden before both branches and neither branch shows it, so the
        // member icon set below stays invisible.
        priceStatusImage.setVisibility(View.GONE);
        if (UserInfo.getMemberFlag()==1) {
            priceText.setText(context.getString(R.string.price_1,
                    CommonUtil2.formatCents(selectedItem.memberPrice)));
            priceText.setTextColor(Color.parseColor("#434343"));
            priceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);

        } else {
            priceText.setText(context.getString(R.string.price_1,
                    CommonUtil2.formatCents(selectedItem.origPrice)));
            priceText.setTextColor(Color.parseColor("#434343"));
            priceStatusImage.setVisibility(View.GONE);
        }

        goodsNameText.setText(goodsName);
        quantityText = (TextView) popView.findViewById(R.id.yxt_num);
        quantityText.setText("1");
        submitText = (TextView) popView.findViewById(R.id.submit_text);
        popViewGroup = (GoodsDetailPopViewGroup) popView.findViewById(R.id.myviewgroup);
        brandTags = new TextView[cartItems.size()];
        TextView brandTag;
        // Builds one tag view per brand, in list order, each carrying its Integer brandId as the
        // view tag; FruitBrandTagClickListener reads that tag to find the brand.
        for(tagIndex=0;tagIndex<cartItems.size();tagIndex++){
            brandTag = new TextView(context);
            brandTag.setGravity(android.view.Gravity.CENTER_VERTICAL);
            brandTag.setTextColor(context.getResources().getColor(R.color.yxt_yellow_color));
            brandTag.setTextSize(15.0f);
            brandTag.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
            brandTag.setPadding(CommonUtil2.dip2px(context, 20.0F),CommonUtil2.dip2px(context,
                    10.0F),CommonUtil2.dip2px(context, 20.0F),CommonUtil2.dip2px(context, 10.0F));
            brandTags[tagIndex] = brandTag ;
            brandTags[tagIndex].setText(((Brand) cartItems.get(tagIndex)).brandName);
            brandTags[tagIndex].setTag(((Brand) cartItems.get(tagIndex)).brandId);
            brandTags[tagIndex].setOnClickListener(new FruitBrandTagClickListener(this));
            // Brands with storeNum 0 or less get the disabled look. setClickable(false) comes
            // after setOnClickListener because setting a listener makes a view clickable again.
            if(((Brand) cartItems.get(tagIndex)).storeNum <= 0){
                brandTags[tagIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
                brandTags[tagIndex].setClickable(false);
                brandTags[tagIndex].setTextColor(Color.parseColor("#d3d3d3"));
            }
            popViewGroup.addView(brandTags[tagIndex]);
        }
        // Highlights the tag whose Integer tag, as text, equals selectedBrandId; with no match no
        // tag is highlighted, even though selectedItem fell back to the first brand.
        for (TextView tv : brandTags) {
            if (tv.getTag().toString().equals(String.valueOf(selectedBrandId))) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so the focusable popup can be closed by the back key and by
        // outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Anchored to the FruitActivity's mainLayout, so the context must be that activity.
        popupWindow.showAtLocation(((FruitActivity)context).mainLayout, android.view.Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new FruitPopupDismissListener(this));
        quantityPlusButton.setOnClickListener(new FruitQuantityIncreaseListener(this));

        quantityMinusButton.setOnClickListener(new QuantityMinusListener(this));

        submitText.setOnClickListener(new AddToCartListener(this));
        // Taps around the content reach popView's listener. popMainLayout has its own do-nothing
        // listener, so taps on the content are consumed there and do not reach popView.
        popView.setOnClickListener(new DismissDialogListener(this));
        popMainLayout.setOnClickListener(new PopupBlankClickListener(this));

    }



    public View createItemView(int position, View convertView, ViewGroup parent) {

        FruitViewHolder holder = null;

        // A view that carries a holder tag is reused as is; otherwise the base class inflates the
        // row and the looked-up views are cached in a new FruitViewHolder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (FruitViewHolder) convertView.getTag();
        } else {
            holder = new FruitViewHolder(this);
            convertView = super.getView(position, convertView, parent);
            holder.image = (ImageView) convertView.findViewById(R.id.fruit_img);
            holder.name = (TextView) convertView.findViewById(R.id.fruit_name);
            holder.price = (TextView) convertView.findViewById(R.id.normal_price);
            holder.unit = (TextView) convertView.findViewById(R.id.school_price);
            holder.desc = (TextView) convertView.findViewById(R.id.school_price_tag);
            holder.extra = (TextView) convertView.findViewById(R.id.add_to_cart);
            holder.transImage = (ImageView) convertView.findViewById(R.id.posters);
            holder.noWorkNotice = (TextView) convertView.findViewById(R.id.slogan);
            holder.salesNum = (TextView) convertView.findViewById(R.id.yxt_num);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.price_sign);
            convertView.setTag(holder);
        }

        Goods item = (Goods)getItem(position);
        holder.name.setText(item.name);
        holder.price.setText(CommonUtil2.formatCents(item.origPrice));
        holder.unit.setText(CommonUtil2.formatCents(item.schPrice));
        holder.salesNum.setText(String.valueOf(item.rank));

        // lm_sale rows show the rush price sign and other rows hide it; both branches set the same
        // text colors.
        if(item.activityType.equals("lm_sale")){
            holder.tagImage.setVisibility(View.VISIBLE);
            holder.tagImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
            holder.unit.setTextColor(Color.parseColor("#ff6c0d"));
            holder.desc.setTextColor(Color.parseColor("#ff6c0d"));
        } else {
            holder.tagImage.setVisibility(View.GONE);
            holder.tagImage.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);
            holder.unit.setTextColor(Color.parseColor("#ff6c0d"));
            holder.desc.setTextColor(Color.parseColor("#ff6c0d"));
        }
        // Only a non-empty serviceMsg shows the notice line; because views are recycled, the else
        // branch must hide it again.
        if(!"".equals(item.serviceMsg)){
            holder.noWorkNotice.setText(item.serviceMsg);
            holder.noWorkNotice.setVisibility(View.VISIBLE);
        } else {
            holder.noWorkNotice.setVisibility(View.GONE);
        }
        // The mark image is hidden when the URL is empty or the literal text "null"; otherwise it
        // is loaded through FruitMarkScaleListener.
        if("null".equals(item.imgMarkUrl) || "".equals(item.imgMarkUrl)){
            holder.transImage.setVisibility(View.GONE);
        } else {
            holder.transImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.imgMarkUrl, holder.transImage,
                    new FruitMarkScaleListener(this));
        }
        CommonUtil2.loadAvatar(context, item.pic, holder.image);
        // A new listener is attached on each bind, so the button stays tied to this position's
        // item even on a recycled view.
        holder.extra.setOnClickListener(new FruitItemClickListener(this, item));

        return convertView;

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty data set renders the empty view and leaves the back-to-top button unchanged.
        if (isDataEmpty()) {
            Log.d(tag, "isEmptyData");
            return createEmptyView(position, convertView, parent);
        }
        // Visibility follows the position of the row most recently bound, so backToTopView must be
        // set through setBackToTopView before rows are drawn.
        if (position > SHOW_BACKTOP_COUNT) {
            backToTopView.setVisibility(View.VISIBLE);
        } else {
            backToTopView.setVisibility(View.GONE);
        }
        return createItemView(position, convertView, parent);
    }

    @Override
    public long getItemId(int paramInt) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Brands shown in the popup. FruitBrandLoadRunnable refills this same list and passes it to
     * showGoodsPopup, which keeps a reference to it.
     */
    List cartItems = new ArrayList<>();
    int quantity = 1;



}
