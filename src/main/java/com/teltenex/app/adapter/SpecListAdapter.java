/*
 * Lists CartSaleItem rows with sale name, spec label, price and selected count. getView returns
 * the base adapter's view when data is empty and otherwise calls bindView. bindView finds the
 * row's views once into a SpecViewHolder stored as the tag. The price colour marks items whose
 * activityType is "lm_sale".
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

public class SpecListAdapter extends BaseListAdapter {
  public boolean showSum = false;
  private PopupWindow popupWindow = null;
  TextWatcher textWatcher;

  public SpecListAdapter(Context context, int resource) {
    super(context, resource);
    this.context = context;
    this.textWatcher = SpecListAdapter.this.textWatcher;
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    SpecViewHolder holder;
    if (convertView == null || convertView.getTag() == null) {
      holder = new SpecViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.nameText = (TextView) convertView.findViewById(R.id.fruit_name);
      holder.priceText = (TextView) convertView.findViewById(R.id.price_num);
      holder.sumText = (TextView) convertView.findViewById(R.id.order_sum);
      holder.standardText = (TextView) convertView.findViewById(R.id.standard);
      convertView.setTag(holder);
    } else {
      holder = (SpecViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    CartSaleItem data = (CartSaleItem) getItem(position);
    holder.nameText.setText(data.saleName);
    holder.standardText.setText("规格：" + data.saleStandardName);
    // The member and non-member branches both print data.money through price_1. Only the colour
    // varies: "lm_sale" gets the highlight colour and everything else gets the default.
    if (UserInfo.getMemberFlag() == 1) {
      holder.priceText.setText(context.getString(R.string.price_1, CommonUtil2.formatCents(data.money)));
      // activityType must be non-null, because equals is called on it directly and a null value
      // throws a NullPointerException.
      if (data.activityType.equals("lm_sale")) {
        holder.priceText.setTextColor(Color.parseColor("#ED4C59"));
      } else {
        holder.priceText.setTextColor(Color.parseColor("#434343"));
      }
    } else {
      if (data.activityType.equals("lm_sale")) {
        holder.priceText.setText(context.getString(R.string.price_1, CommonUtil2.formatCents(data.money)));
        holder.priceText.setTextColor(Color.parseColor("#ED4C59"));
      } else {
        holder.priceText.setText(context.getString(R.string.price_1, CommonUtil2.formatCents(data.money)));
        holder.priceText.setTextColor(Color.parseColor("#434343"));
      }
    }
    // The count goes through String.valueOf, so setText receives text.
    holder.sumText.setText(String.valueOf(data.selectNum));
    return convertView;
  }

  @Override public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      Log.d(tag, "isEmptyData");
      return this.getBaseView(position, convertView, parent);
    }
    return this.bindView(position, convertView, parent);
  }
}
