/*
 * Caches the six views of an OrderListAdapter2 row, looked up once in bindView and then reused
 * through the row's tag.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemViewHolder {
  final OrderListAdapter2 owner;
  TextView nameText;
  TextView timeText;
  TextView paymentText;
  TextView payTypeText;
  TextView statusText;
  ImageView imageView;

  OrderItemViewHolder(OrderListAdapter2 owner) {
    this.owner = owner;
  }
}
