/*
 * Caches a privilege row's image and name views for VipListAdapter.bindView.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VipViewHolder {
  final VipListAdapter owner;
  ImageView imageView;
  TextView nameText;

  VipViewHolder(VipListAdapter owner) {
    this.owner = owner;
  }
}
