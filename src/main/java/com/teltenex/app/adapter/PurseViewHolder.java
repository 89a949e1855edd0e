/*
 * Caches a wallet row's type, time, order number and amount text views for
 * PurseListAdapter.bindView.
 */
package com.teltenex.app.adapter;

import android.widget.TextView;

class PurseViewHolder {
  final PurseListAdapter owner;
  TextView typeText;
  TextView timeText;
  TextView orderIdText;
  TextView amountText;

  PurseViewHolder(PurseListAdapter owner) {
    this.owner = owner;
  }
}
