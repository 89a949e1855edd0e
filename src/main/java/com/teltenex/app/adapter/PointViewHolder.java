/*
 * Caches a point row's amount, type and time text views for PointListAdapter.bindView.
 */
package com.teltenex.app.adapter;

import android.widget.TextView;

class PointViewHolder {
  final PointListAdapter owner;
  TextView pointText;
  TextView typeText;
  TextView timeText;

  PointViewHolder(PointListAdapter owner) {
    this.owner = owner;
  }
}
