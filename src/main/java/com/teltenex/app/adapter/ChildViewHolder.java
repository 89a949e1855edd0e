/*
 * Holds one child row's name text and two divider lines, stored as the row's tag by
 * CategoryExpandableAdapter.getChildView.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.TextView;

class ChildViewHolder {
  final CategoryExpandableAdapter adapter;
  
  View lineLeft;
  
  View lineRight;
  
  TextView nameView;
  
  ChildViewHolder(CategoryExpandableAdapter paramCategoryExpandableAdapter) {
    this.adapter = paramCategoryExpandableAdapter;
  }
}
