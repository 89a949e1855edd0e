/*
 * Caches a cart row's name, price, count and spec text views for SpecListAdapter.bindView.
 */
package com.teltenex.app.adapter;

import android.widget.TextView;

class SpecViewHolder {
  final SpecListAdapter owner;
  TextView nameText;
  TextView priceText;
  TextView sumText;
  TextView standardText;

  SpecViewHolder(SpecListAdapter owner) {
    this.owner = owner;
  }
}
