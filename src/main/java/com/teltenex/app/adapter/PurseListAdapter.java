/*
 * Lists PurseBillItem wallet records; each row shows time, type name, order number and amount,
 * with the type name coloured by the record's numeric type. getView returns the base adapter's
 * view for empty data and otherwise calls bindView. bindView finds the views once into a
 * PurseViewHolder stored as the tag, then fills them.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.PurseBillItem;
import com.teltenex.app.utils.CommonUtil2;

public class PurseListAdapter extends BaseListAdapter {

  public PurseListAdapter(Context context, int resource) {
    super(context, resource);
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    PurseViewHolder holder;
    if (convertView == null || convertView.getTag() == null) {
      holder = new PurseViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.typeText = (TextView) convertView.findViewById(R.id.mypurse_order_type_text);
      holder.timeText = (TextView) convertView.findViewById(R.id.mypurse_order_time_text);
      holder.orderIdText = (TextView) convertView.findViewById(R.id.mypurse_orderid_text);
      holder.amountText = (TextView) convertView.findViewById(R.id.mypurse_amount_text);
      convertView.setTag(holder);
    } else {
      holder = (PurseViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    PurseBillItem data = (PurseBillItem) getItem(position);
    holder.timeText.setText(data.time);
    holder.typeText.setText(data.typeName);
    holder.orderIdText.setText("订单号:" + data.orderId);
    // The amount passes through CommonUtil2.formatCents and is prefixed with the currency sign.
    holder.amountText.setText("￥" + CommonUtil2.formatCents(data.amount));
    // Types 1, 2, 4, 5, 6, 9 and 11 set a colour; 1 and 11 share one, and 6 and 9 share another.
    // Any other type leaves the colour as it is, so a recycled row keeps the colour of the record
    // it last showed.
    switch (data.type) {
      case 1:
        holder.typeText.setTextColor(Color.parseColor("#ff6c0d"));
        break;
      case 2:
        holder.typeText.setTextColor(Color.parseColor("#ed4c59"));
        break;
      case 4:
        holder.typeText.setTextColor(Color.parseColor("#f47765"));
        break;
      case 5:
        holder.typeText.setTextColor(Color.parseColor("#6cd5cc"));
        break;
      case 6:
        holder.typeText.setTextColor(Color.parseColor("#6bc277"));
        break;
      case 9:
        holder.typeText.setTextColor(Color.parseColor("#6bc277"));
        break;
      case 11:
        holder.typeText.setTextColor(Color.parseColor("#ff6c0d"));
        break;
      default:
        break;
    }
    return convertView;
  }

  @Override public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) return this.getBaseView(position, convertView, parent);
    return this.bindView(position, convertView, parent);
  }
}
