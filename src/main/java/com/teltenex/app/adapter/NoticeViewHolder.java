/*
 * Caches a notice row's icon and text views so bindView skips findViewById on recycled rows.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
  final NoticeListAdapter owner;
  ImageView iconView;
  TextView noticeText;

  NoticeViewHolder(NoticeListAdapter owner) {
    this.owner = owner;
  }
}
