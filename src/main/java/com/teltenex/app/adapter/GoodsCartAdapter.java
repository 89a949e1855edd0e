/*
 * Lists goods rows with prices, an optional slogan and mark image, and an add-to-cart button, and
 * runs the add-to-cart flow started from that button. A tap either opens the detail screen or
 * calls addToCart, which sends "itemToUpdateShoppingCart". GoodsDataCallback stores the response
 * in flag, brandItems, selectedBrandId and shoppingCartNum. GoodsDataRunnable then either reports
 * the item as added or calls showSpecPopup, which lets the user pick a spec and a quantity. The
 * popup listeners share this adapter's package-private fields, and SubmitClickListener sends the
 * final choice with the saleId stored when the row was tapped.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.Goods;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.GoodsDetailPopViewGroup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCartAdapter extends BaseListAdapter<Goods> {
    /**
     * Cart item count from the latest server response, broadcast once an item is added.
     */
    int shoppingCartNum;
    /**
     * One view per spec in specList order, rebuilt by each showSpecPopup call; SpecClickListener
     * walks it to move the selection.
     */
    TextView[] specViews;
    /**
     * The current spec popup. Each showSpecPopup call replaces it, and CloseClickListener and
     * DismissRunnable dismiss it.
     */
    PopupWindow popupWindow;
    private GoodsDetailPopViewGroup specGroup;
    private TextView goodsNameText;
    ImageView statusIcon;//价格状态图
    /**
     * 为 "0" 时表示商品已直接加入购物车
     */
    String flag;
    /**
     * Raw spec entries from the last add-to-cart response, which GoodsDataRunnable turns into
     * Brand objects.
     */
    JSONArray brandItems;
    /**
     * Spec id the server marked as selected, used to pick the initial spec and the initially
     * selected spec view.
     */
    int selectedBrandId;
    /**
     * Spec whose image and price the popup shows, and whose brandId SubmitClickListener sends.
     */
    public Brand selectedSpec;
    TextView priceText;
    TextView numText;
    /**
     * Id of the tapped goods item, set before addToCart and sent again with the final cart update.
     */
    int saleId;
    int pendingFlag = 0;
    public boolean popupVisible = false;
    public boolean loading = false;
    private LinearLayout popMainLayout;
    private PopupWindow specPopup = null;
    private View popView;
    private TextView submitText;
    ImageView goodsImage;
    private ImageView plusButton, minusButton;
    Handler handler = new Handler();
    int screenWidth;
    private ImageView backToTopView;
    private LayoutInflater inflater;//像加载layout中，视图的加载器
    private String goodsName;
    View.OnClickListener clickListener;
    /**
     * Chosen quantity. It resets to 1 whenever the popup opens or a spec is picked, and the minus
     * button never takes it below 1.
     */
    int quantity = 1;
    /**
     * Brand objects shown as specs. GoodsDataRunnable clears and refills this list, then passes
     * the same list object to showSpecPopup.
     */
    List specList = new ArrayList();
    /**
     * 构建规格视图时的下标
     */
    int specIndex;

    /**
     * The context is cast to Activity to read the screen metrics, so the adapter must be built
     * from an Activity.
     */
    public GoodsCartAdapter(Context context, int layoutId,
                            View.OnClickListener listener) {
        super(context, layoutId);
        this.context = context;
        this.clickListener = listener;

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
    }

    /**
     * Stores the name for the popup title, then sends the sale id. A JSONException from put is
     * only printed, and the request still goes out with whatever params already hold.
     */
    void addToCart(int id, String name) {
        JSONObject params = new JSONObject();
        this.goodsName = name;
        try {
            params.put("sale_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // GoodsDataCallback handles the response and writes the results back into this adapter's
        // fields.
        GoodsDataCallback callback = new GoodsDataCallback(
                this);
        callback.request("itemToUpdateShoppingCart",
                params);
    }

    /**
     * 点击添加到购物车后的dialog 设置dailog的内容
     */
    void showSpecPopup(List list) {
        // Quantity starts at 1 for each popup, matching the "1" written to numText below.
        quantity = 1;
        specList = list;
        // Each call inflates a fresh popup layout, so no views from an earlier popup are reused.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popView = this.inflater.inflate(R.layout.yxt_goods_pop_layout, null);
        this.goodsNameText = ((TextView) this.popView.findViewById(R.id.goods_name));
        this.popMainLayout = ((LinearLayout) this.popView.findViewById(R.id.pop_main_layout));
        this.plusButton = ((ImageView) this.popView.findViewById(R.id.yxt_num_plus));
        this.minusButton = ((ImageView) this.popView.findViewById(R.id.yxt_num_minus));
        this.goodsImage = (ImageView) this.popView.findViewById(R.id.img_pop);
        this.statusIcon = (ImageView) this.popView.findViewById(R.id.goods_price_status_pop);
        boolean found = false;
        // Takes the spec whose id equals selectedBrandId, and the last match wins if several
        // match. If none matches, the first spec is used, so the list must not be empty.
        for (Object aList : list) {
            if (((Brand) aList).brandId == selectedBrandId) {
                selectedSpec = ((Brand) aList);
                CommonUtil2.loadAvatar(this.context, ((Brand) aList).brandImgUrl, this.goodsImage);
                found = true;
            }
        }
        if (!found) {
            this.selectedSpec = ((Brand) list.get(0));
            CommonUtil2.loadAvatar(this.context, this.selectedSpec.brandImgUrl, this.goodsImage);
        }
        this.priceText = ((TextView) this.popView.findViewById(R.id.price_pop));
        this.statusIcon.setVisibility(View.GONE);
        // A member flag of 1 shows memberPrice; any other value shows origPrice. Both are
        // formatted into the price_1 string.
        if (UserInfo.getMemberFlag() == 1) {
            this.priceText.setText(this.context.getString(R.string.price_1, CommonUtil2.formatCents(this.selectedSpec.memberPrice)));
            this.priceText.setTextColor(Color.parseColor("#434343"));
            this.statusIcon.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
        } else {
            this.priceText.setText(this.context.getString(R.string.price_1, CommonUtil2.formatCents(this.selectedSpec.origPrice)));
            this.priceText.setTextColor(Color.parseColor("#434343"));
            this.statusIcon.setVisibility(View.GONE);
        }
        this.goodsNameText.setText(this.goodsName);
        this.numText = ((TextView) this.popView.findViewById(R.id.yxt_num));
        this.numText.setText("1");
        this.submitText = ((TextView) this.popView.findViewById(R.id.submit_text));
        this.specGroup = ((GoodsDetailPopViewGroup) this.popView.findViewById(R.id.myviewgroup));
        // Sized to the spec list, so specViews[i] always belongs to list.get(i).
        this.specViews = new TextView[list.size()];
        /**
         * 商品详情中的规格
         */
        for (this.specIndex = 0; this.specIndex < list.size(); ++this.specIndex) {
            TextView specView = new TextView(this.context);
            specView.setGravity(Gravity.CENTER_VERTICAL);
            specView.setTextColor(this.context.getResources().getColor(
                    R.color.yxt_yellow_color));
            specView.setTextSize(15.0F);
            specView.setBackgroundResource(R.drawable.yxt_orarge_frame_selector);
            specView.setPadding(CommonUtil2.dip2px(this.context, 20.0F),
                    CommonUtil2.dip2px(this.context, 10.0F),
                    CommonUtil2.dip2px(this.context, 20.0F),
                    CommonUtil2.dip2px(this.context, 10.0F));
            this.specViews[specIndex] = specView;
            this.specViews[specIndex].setText(((Brand) list.get(specIndex)).brandName);
            // The tag holds the brandId. SpecClickListener and the selection loop below compare
            // tags as strings to find a spec.
            this.specViews[specIndex].setTag(((Brand) list.get(specIndex)).brandId);
            this.specViews[specIndex].setOnClickListener(new SpecClickListener(this));
            // Specs with a storeNum of zero or less get a disabled frame, grey text and no clicks.
            // They are still added, and one can still be marked selected below.
            if (((Brand) list.get(specIndex)).storeNum <= 0) {
                this.specViews[specIndex].setBackgroundResource(R.drawable.yxt_unable_good_detail_frame);
                // This must come after setOnClickListener, because setting a click listener makes
                // the view clickable again.
                this.specViews[specIndex].setClickable(false);
                this.specViews[specIndex].setTextColor(Color.parseColor("#d3d3d3"));
            }
            this.specGroup.addView(this.specViews[specIndex]);
        }
        /**
         *抽取数组中的每一个元素放到views中
         */
        TextView[] arrayOftextView = this.specViews;
        /**
         * every是数组的长度
         */
        int every = arrayOftextView.length;
        // Marks as selected only the view whose tag equals selectedBrandId. When the first-spec
        // fallback above was used, no view matches and none appears selected.
        int thatSelected = 0;
        while (thatSelected < every) {
            /**
             * thatView是arrayOftextView中的元素
             */
            TextView thatView = arrayOftextView[thatSelected];
            if (thatView.getTag().toString().equals(
                    String.valueOf(this.selectedBrandId)))
                thatView.setSelected(true);
            else
                thatView.setSelected(false);
            ++thatSelected;
        }
        /**
         *show当前的界面
         */
        this.popupWindow = new PopupWindow(this.popView, -1, -1, true);
        BitmapDrawable background = new BitmapDrawable();
        this.popupWindow.setBackgroundDrawable(background);
        this.popupWindow.setFocusable(true);
        // Gravity value 17 is Gravity.CENTER. The anchor is GoodsActivity's mainLayout, so the
        // context must be that activity.
        this.popupWindow
                .showAtLocation(((GoodsActivity) this.context).mainLayout, 17,
                        0, 0);
        this.popupWindow.setOnDismissListener(new PopDismissListener(this));
        /**
         * 加号减号事件
         */
        this.plusButton.setOnClickListener(new PlusClickListener(this));
        this.minusButton.setOnClickListener(new MinusClickListener(this));
        /**
         * 添加到购物车按钮事件
         */
        this.submitText.setOnClickListener(new SubmitClickListener(this));
        // Taps on the full-screen root close the popup. popMainLayout gets a listener that does
        // nothing, so taps on the content panel are consumed there and never reach the root.
        this.popView.setOnClickListener(new CloseClickListener(this));
        this.popMainLayout.setOnClickListener(new GoodsPopClickListener(this));
    }

    /**
     * Returns BaseListAdapter's own row, which getView uses when there is no data.
     */
    public View getBaseView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public void setBackToTopView(ImageView imageView) {
        this.backToTopView = imageView;
    }

    /**
     * Always returns true whatever the key; only a back press while specPopup is showing has an
     * effect.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.specPopup != null) && (this.specPopup.isShowing())) {
            this.specPopup.dismiss();
            this.popupVisible = false;
        }
        return true;
    }

    public View getGoodsView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        // A recycled view without a tag is rebuilt through the base view before its child views
        // are looked up.
        if (convertView == null || convertView.getTag() == null) {
            holder = new GoodsViewHolder(this);
            convertView = super.getView(position, convertView, parent);
            holder.goodsImage = ((ImageView) convertView.findViewById(R.id.fruit_img));
            holder.nameText = ((TextView) convertView.findViewById(R.id.fruit_name));
            holder.normalPriceText = ((TextView) convertView.findViewById(R.id.normal_price));
            holder.schoolPriceText = ((TextView) convertView.findViewById(R.id.school_price));
            holder.addToCartText = ((TextView) convertView.findViewById(R.id.add_to_cart));
            holder.schoolPriceTagText = ((TextView) convertView.findViewById(R.id.school_price_tag));
            holder.posterImage = ((ImageView) convertView.findViewById(R.id.posters));
            holder.sloganText = ((TextView) convertView.findViewById(R.id.slogan));
            holder.numText = ((TextView) convertView.findViewById(R.id.yxt_num));
            holder.priceSignIcon = ((ImageView) convertView.findViewById(R.id.price_sign));
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        Goods goods = (Goods) getItem(position);
        holder.nameText.setText(goods.name);
        holder.normalPriceText.setText(CommonUtil2.formatCents(goods.origPrice));
        holder.schoolPriceText.setText(CommonUtil2.formatCents(goods.schPrice));
        holder.numText.setText(String.valueOf(goods.rank));
        // activityType must not be null here. "lm_sale" rows get the rush icon and a red school
        // price, while all other rows hide the icon and use dark text.
        if (goods.activityType.equals("lm_sale")) {
            holder.priceSignIcon.setVisibility(View.VISIBLE);
            holder.priceSignIcon.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_rush);
            holder.schoolPriceText.setTextColor(Color.parseColor("#ED4C59"));
            holder.schoolPriceTagText.setTextColor(Color.parseColor("#ED4C59"));
        } else {
            holder.priceSignIcon.setVisibility(View.GONE);
            holder.priceSignIcon.setBackgroundResource(R.drawable.yxt_y_elife_icon_price_vip);
            holder.schoolPriceText.setTextColor(Color.parseColor("#434343"));
            holder.schoolPriceTagText.setTextColor(Color.parseColor("#434343"));
        }
        // The slogan is shown only when serviceMsg is not the empty string.
        if (!"".equals(goods.serviceMsg)) {
            holder.sloganText.setText(goods.serviceMsg);
            holder.sloganText.setVisibility(View.VISIBLE);
        } else {
            holder.sloganText.setVisibility(View.GONE);
        }
        // Both the literal text "null" and an empty string mean there is no mark image. Otherwise
        // ImageLoader loads it with GoodsMarkScaleListener.
        if (("null".equals(goods.imgMarkUrl)) || ("".equals(goods.imgMarkUrl))) {
            holder.posterImage.setVisibility(View.GONE);
        } else {
            holder.posterImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(goods.imgMarkUrl, holder.posterImage, new GoodsMarkScaleListener(this));
        }
        CommonUtil2.loadAvatar(context, goods.pic, holder.goodsImage);
        // Every bind attaches a new listener tied to this row's goods, so a recycled row never
        // acts on an earlier item.
        View.OnClickListener listener = new GoodsItemClickListener(this, goods);
        holder.addToCartText.setOnClickListener(listener);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no data, the base adapter's row is returned and backToTopView is left untouched.
        if (isDataEmpty()) {
            Log.d(tag, "isEmptyData");
            return getBaseView(position, convertView, parent);
        }
        // Rows past index 5 show the back-to-top view and earlier rows hide it. For example,
        // binding position 6 shows it, and binding position 2 while scrolling up hides it again.
        // setBackToTopView must be called before any data rows are bound.
        if (position > 5) {
            this.backToTopView.setVisibility(View.VISIBLE);
        } else {
            this.backToTopView.setVisibility(View.GONE);
        }
        return getGoodsView(position, convertView, parent);
    }
}
