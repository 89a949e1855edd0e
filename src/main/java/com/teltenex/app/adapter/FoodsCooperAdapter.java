/*
 * Lists Cooperative entries on top of BaseListAdapter. While the data is empty, getView hands off
 * to the base view; otherwise it builds a row with a cached holder. Each row shows the name, a
 * monthly-sales label, the description and the logo. It also shows two optional mark images, which
 * CooperMarkScaleListener and CooperTeamMarkScaleListener resize using screenWidth, and a notice
 * that is hidden only when operatingStatus is "1".
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Cooperative;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FoodsCooperAdapter extends BaseListAdapter<Cooperative> {
  /**
   * Display width in pixels, read once in the constructor and used by the mark listeners. It is
   * not refreshed if the display changes later.
   */
  int screenWidth;
  
  public FoodsCooperAdapter(Context paramContext, int paramInt) {
    super(paramContext, paramInt);
    this.context = paramContext;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    this.screenWidth = displayMetrics.widthPixels;
  }
  
  public View getBaseView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    return super.getView(paramInt, paramView, paramViewGroup);
  }
  
  public View getCooperView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    ItemViewHolder itemViewHolder;
    // New row views come from the base adapter's getView. A recycled view without a holder tag is
    // rebuilt rather than reused.
    if (paramView == null || paramView.getTag() == null) {
      itemViewHolder = new ItemViewHolder(this);
      paramView = super.getView(paramInt, paramView, paramViewGroup);
      itemViewHolder.goodsImage = (ImageView)paramView.findViewById(R.id.cooper_img);
      itemViewHolder.nameText = (TextView)paramView.findViewById(R.id.cooper_name);
      itemViewHolder.priceSignIcon = (ImageView)paramView.findViewById(R.id.cooper_tag_img);
      itemViewHolder.priceImage = (ImageView)paramView.findViewById(R.id.cooper_trans_img);
      itemViewHolder.normalPriceText = (TextView)paramView.findViewById(R.id.cooper_desc);
      itemViewHolder.sloganText = (TextView)paramView.findViewById(R.id.cooper_sales_num);
      itemViewHolder.schoolPriceText = (TextView)paramView.findViewById(R.id.no_work_notice);
      paramView.setTag(itemViewHolder);
    } else {
      itemViewHolder = (ItemViewHolder)paramView.getTag();
    } 
    Cooperative cooperative = (Cooperative)getItem(paramInt);
    itemViewHolder.nameText.setText(cooperative.name);
    itemViewHolder.sloganText.setText("月销：" + cooperative.saleNum);
    itemViewHolder.normalPriceText.setText(cooperative.desc);
    // Both the literal string "null" and an empty string mean no mark, so the icon is hidden.
    if ("null".equals(cooperative.markUrl) || "".equals(cooperative.markUrl)) {
      itemViewHolder.priceSignIcon.setVisibility(View.GONE);
    } else {
      itemViewHolder.priceSignIcon.setVisibility(View.VISIBLE);
      ImageLoader.getInstance().displayImage(cooperative.markUrl, itemViewHolder.priceSignIcon, new CooperMarkScaleListener(this));
    } 
    // The team mark follows the same rule as the mark icon. Each branch sets visibility because a
    // recycled row may still hold the state of a previous cooperative.
    if ("null".equals(cooperative.sendTeamMarkUrl) || "".equals(cooperative.sendTeamMarkUrl)) {
      itemViewHolder.priceImage.setVisibility(View.GONE);
    } else {
      itemViewHolder.priceImage.setVisibility(View.VISIBLE);
      ImageLoader.getInstance().displayImage(cooperative.sendTeamMarkUrl, itemViewHolder.priceImage, new CooperTeamMarkScaleListener(this));
    } 
    CommonUtil2.loadAvatar(this.context, cooperative.logoUrl, itemViewHolder.goodsImage);
    // Any operatingStatus other than "1", null included, shows the notice.
    if ("1".equals(cooperative.operatingStatus)) {
      itemViewHolder.schoolPriceText.setVisibility(View.GONE);
    } else {
      itemViewHolder.schoolPriceText.setVisibility(View.VISIBLE);
    } 
    return paramView;
  }
  
  /**
   * Every position reports id 0.
   */
  public long getItemId(int paramInt) {
    return 0L;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    if (isDataEmpty()) {
      Log.d(this.tag, "isEmptyData");
      return getBaseView(paramInt, paramView, paramViewGroup);
    } 
    return getCooperView(paramInt, paramView, paramViewGroup);
  }
}
