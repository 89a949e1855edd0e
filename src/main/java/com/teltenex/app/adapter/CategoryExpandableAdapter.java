/*
 * Backs a two-level category list: each CategoryGroup is a group row, and each NamedItem in its
 * secondTypes is a child row, with the group's name and the item's itemName as row data. Both
 * kinds of row inflate a layout chosen by the caller and cache their views in a holder kept as the
 * view's tag. On every bind, the text colour, divider lines and background are restyled from the
 * model's checked and expanded flags. Whenever the list asks whether a child is selectable, the
 * group and child positions are reported to the FruitActivity that must be the context.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.model.NamedItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
  private int childLayoutRes;
  
  public Context context;
  
  private int groupLayoutRes;
  
  LayoutInflater inflater;
  
  public List<CategoryGroup> groups = new ArrayList();
  
  public CategoryExpandableAdapter(Context paramContext, int paramInt1, int paramInt2) {
    this.groupLayoutRes = paramInt1;
    this.childLayoutRes = paramInt2;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  /**
   * Keeps the caller's list itself and does not notify the list view, so a refresh needs a
   * separate notifyDataSetChanged call.
   */
  public void setGroups(List paramList) {
    this.groups = paramList;
  }
  
  public Object getChild(int paramInt1, int paramInt2) {
    return ((NamedItem)((CategoryGroup)this.groups.get(paramInt1)).secondTypes.get(paramInt2)).itemName;
  }
  
  /**
   * Ids are plain positions, which hasStableIds declares stable, so reordering groups or children
   * changes which item an id names.
   */
  public long getChildId(int paramInt1, int paramInt2) {
    return paramInt2;
  }
  
  public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
    ChildViewHolder childViewHolder;
    // A recycled view without a holder tag is treated as new, so the holder is never read from an
    // untagged view.
    if (paramView == null || paramView.getTag() == null) {
      childViewHolder = new ChildViewHolder(this);
      paramView = this.inflater.inflate(this.childLayoutRes, null);
      childViewHolder.nameView = (TextView)paramView.findViewById(R.id.litem_name);
      childViewHolder.lineLeft = paramView.findViewById(R.id.line_left);
      childViewHolder.lineRight = paramView.findViewById(R.id.line_right);
      paramView.setTag(childViewHolder);
    } else {
      childViewHolder = (ChildViewHolder)paramView.getTag();
    } 
    NamedItem namedItem = (NamedItem)((CategoryGroup)this.groups.get(paramInt1)).secondTypes.get(paramInt2);
    childViewHolder.nameView.setText(namedItem.itemName);
    // Each branch sets the colour and both lines, because a recycled row may still show the other
    // state.
    if (namedItem.checked) {
      childViewHolder.nameView.setTextColor(Color.parseColor("#ff6c0d"));
      childViewHolder.lineLeft.setVisibility(View.VISIBLE);
      childViewHolder.lineRight.setVisibility(View.GONE);
    } else {
      childViewHolder.nameView.setTextColor(Color.parseColor("#aaaaaa"));
      childViewHolder.lineLeft.setVisibility(View.GONE);
      childViewHolder.lineRight.setVisibility(View.VISIBLE);
    } 
    return paramView;
  }
  
  public int getChildrenCount(int paramInt) {
    // A group position out of range gives 0 children instead of throwing. getChild and getGroup do
    // not check the range; they index the list directly.
    return (paramInt >= 0 && paramInt < this.groups.size()) ? (((CategoryGroup)this.groups.get(paramInt)).secondTypes.size()) : 0;
  }
  
  public Object getGroup(int paramInt) {
    return ((CategoryGroup)this.groups.get(paramInt)).name;
  }
  
  public int getGroupCount() {
    return this.groups.size();
  }
  
  public long getGroupId(int paramInt) {
    return paramInt;
  }
  
  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
    GroupViewHolder groupViewHolder;
    if (paramView == null || paramView.getTag() == null) {
      groupViewHolder = new GroupViewHolder(this);
      paramView = this.inflater.inflate(this.groupLayoutRes, null);
      groupViewHolder.nameView = (TextView)paramView.findViewById(R.id.litem_name);
      groupViewHolder.layout = (LinearLayout)paramView.findViewById(R.id.sort_layout);
      groupViewHolder.lineRight = paramView.findViewById(R.id.line_right);
      groupViewHolder.lineLeft = paramView.findViewById(R.id.line_left);
      paramView.setTag(groupViewHolder);
    } else {
      groupViewHolder = (GroupViewHolder)paramView.getTag();
    } 
    CategoryGroup categoryGroup = (CategoryGroup)this.groups.get(paramInt);
    groupViewHolder.nameView.setText(categoryGroup.name);
    // An expanded group always gets the highlight text colour, and checked decides which line
    // shows and the background. A collapsed group ignores checked: it shows the right line, dark
    // text and the same background as a checked expanded group.
    if (categoryGroup.expanded) {
      if (categoryGroup.checked) {
        groupViewHolder.lineRight.setVisibility(View.VISIBLE);
        groupViewHolder.lineLeft.setVisibility(View.GONE);
        groupViewHolder.layout.setBackgroundColor(Color.parseColor("#f6f6f6"));
      } else {
        groupViewHolder.lineRight.setVisibility(View.GONE);
        groupViewHolder.lineLeft.setVisibility(View.VISIBLE);
        groupViewHolder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
      } 
      groupViewHolder.nameView.setTextColor(Color.parseColor("#ff6c0d"));
    } else {
      groupViewHolder.lineLeft.setVisibility(View.GONE);
      groupViewHolder.nameView.setTextColor(Color.parseColor("#434343"));
      groupViewHolder.lineRight.setVisibility(View.VISIBLE);
      groupViewHolder.layout.setBackgroundColor(Color.parseColor("#f6f6f6"));
    } 
    return paramView;
  }
  
  public boolean hasStableIds() {
    return true;
  }
  
  /**
   * Each query also passes the group and child positions to the FruitActivity, and every child is
   * reported as selectable.
   */
  public boolean isChildSelectable(int paramInt1, int paramInt2) {
    ((FruitActivity)this.context).onItemRangeChanged(paramInt1, paramInt2);
    return true;
  }
}
