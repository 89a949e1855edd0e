/*
 * Holds one group row's name text, background layout and two divider lines, kept as the row's tag
 * by CategoryExpandableAdapter.getGroupView.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class GroupViewHolder {
  final CategoryExpandableAdapter adapter;
  
  LinearLayout layout;
  
  View lineLeft;
  
  View lineRight;
  
  TextView nameView;
  
  GroupViewHolder(CategoryExpandableAdapter paramCategoryExpandableAdapter) {
    this.adapter = paramCategoryExpandableAdapter;
  }
}
