/*
 * Shows OrderRecord rows with shop name, creation time, logo, paid amount, payment type and status
 * text. getView sends empty data to the base adapter's view and everything else to bindView.
 * bindView looks up the row's views once into an OrderItemViewHolder kept in the view's tag, then
 * fills them from the record.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.OrderRecord;
import com.teltenex.app.utils.CommonUtil2;

public class OrderListAdapter2 extends BaseListAdapter {

  /**
   * Holds the holder of the last row bound; bindView overwrites it on every call, so one field is
   * shared across all rows.
   */
  OrderItemViewHolder holder;

  public OrderListAdapter2(Context context, int resource) {
    super(context, resource);
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    if (convertView == null || convertView.getTag() == null) {
      holder = new OrderItemViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.nameText = (TextView) convertView.findViewById(R.id.cooper_name);
      holder.payTypeText = (TextView) convertView.findViewById(R.id.pay_type);
      holder.timeText = (TextView) convertView.findViewById(R.id.myorder_time);
      holder.imageView = (ImageView) convertView.findViewById(R.id.myorder_image);
      holder.paymentText = (TextView) convertView.findViewById(R.id.myorder_payment);
      holder.statusText = (TextView) convertView.findViewById(R.id.myorder_status);
      convertView.setTag(holder);
    } else {
      holder = (OrderItemViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    OrderRecord data = (OrderRecord) getItem(position);
    holder.nameText.setText(data.shopName);
    holder.timeText.setText((data.createTime));
    CommonUtil2.loadAvatar(context, data.logoUrl, holder.imageView);
    // amount is divided by 100.0 before the payment_amount string formats it, so 1250 becomes
    // 12.5.
    holder.paymentText.setText(
        (convertView.getResources().getString(R.string.payment_amount, data.amount / 100.0)));
    // Only the string "1" selects the wallet label; any other value, null included, shows the
    // other payment label.
    if ("1".equals(data.payType)) {
      holder.payTypeText.setText("钱包支付");
    } else {
      holder.payTypeText.setText("支付宝支付");
    }
    holder.statusText.setText(data.status);

    return convertView;
  }

  @Override public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      Log.d(tag, "View List is Empty");
      return this.getBaseView(position, convertView, parent);
    }
    return this.bindView(position, convertView, parent);
  }
}
