/*
 * Caches the text, image and container views of one OrderListAdapter row, so they are looked up
 * once and then reused when the row is recycled.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {
  final OrderListAdapter owner;
  TextView typeText;
  TextView timeText;
  TextView payText;
  ImageView iconView;
  RelativeLayout container;
  ImageView thumbnail;
  TextView countText;
  TextView priceText;
  TextView statusText;
  TextView totalText;
  TextView discountText;

  OrderViewHolder(OrderListAdapter owner) {
    this.owner = owner;
  }
}
