/*
 * Lists GoodsListItem rows with name, spec label, a price and the selected quantity. getView
 * returns the base adapter's view for empty data and otherwise calls bindView. bindView finds the
 * row's views once into a SimpleViewHolder kept as the tag. The price shown depends on the user's
 * member flag.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.GoodsListItem;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

public class ProductListAdapter extends BaseListAdapter {
  public boolean checkable = false;

  public ProductListAdapter(Context context, int resource) {
    super(context, resource);
    this.context = context;
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    SimpleViewHolder holder;
    if (convertView == null || convertView.getTag() == null) {
      holder = new SimpleViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      // The holder fields don't match what they show: subtitleText (price_num) gets the price,
      // priceText (order_sum) gets the selected count, and countText (standard) gets the spec
      // label.
      holder.nameText = (TextView) convertView.findViewById(R.id.fruit_name);
      holder.subtitleText = (TextView) convertView.findViewById(R.id.price_num);
      holder.priceText = (TextView) convertView.findViewById(R.id.order_sum);
      holder.countText = (TextView) convertView.findViewById(R.id.standard);
      convertView.setTag(holder);
    } else {
      holder = (SimpleViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    GoodsListItem data = (GoodsListItem) getItem(position);
    holder.nameText.setText(data.name);
    holder.countText.setText("规格："+data.standardName);
    // A member flag of exactly 1 shows schprice and any other value shows origPrice. Both go
    // through CommonUtil2.formatCents into the price_1 string, in the same colour.
    if (UserInfo.getMemberFlag() == 1) {
      holder.subtitleText.setText(context.getString(R.string.price_1,
          CommonUtil2.formatCents(data.schprice)));
      holder.subtitleText.setTextColor(Color.parseColor("#434343"));
    } else {
        holder.subtitleText.setText(
            context.getString(R.string.price_1, CommonUtil2.formatCents(data.origPrice)));
        holder.subtitleText.setTextColor(Color.parseColor("#434343"));
    }
    // The count goes through String.valueOf, so setText receives text rather than a number.
    holder.priceText.setText(String.valueOf(data.selectNum));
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
