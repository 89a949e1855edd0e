/*
 * Feeds a two-level ExpandableListView from a list of CategoryGroup objects, each holding a name,
 * expanded and checked flags, and a secondTypes list of NamedItem children. Group rows and child
 * rows are inflated from the two layout ids given to the constructor. Each inflated row caches its
 * holder in the view tag for reuse. Row colours and the visibility of the two line views follow
 * the group's expanded and checked flags and each child's checked flag, so a caller changes those
 * flags and then refreshes the list. Asking whether a child is selectable also passes its position
 * to the hosting GoodsActivity.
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
import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.model.NamedItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpandableAdapter2 extends BaseExpandableListAdapter {
    LayoutInflater inflater;

    public Context context;

    private int groupLayoutRes;

    private int childLayoutRes;

    /**
     * Callers replace this list through setGroups. Every lookup except getChildrenCount indexes
     * into it directly, so positions must be in range.
     */
    public List<CategoryGroup> groups = new ArrayList();

    public CategoryExpandableAdapter2(Context context, int groupResid,
                                      int childResid) {
        this.groupLayoutRes = groupResid;
        this.childLayoutRes = childResid;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Swaps the list reference without copying it or notifying the view, so the caller refreshes
     * the list after calling this.
     */
    public void setGroups(List list) {
        groups = list;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's display name rather than the NamedItem itself.
        return ((NamedItem) ((CategoryGroup) groups.get(groupPosition)).secondTypes
                .get(childPosition)).itemName;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions. hasStableIds reports true, so these ids only stay valid while
        // the group and child order does not change.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        TopHolder holder;
        // A recycled view without a tag is inflated again instead of being cast, so only views
        // built here are reused.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new TopHolder(this);
            convertView = this.inflater.inflate(this.childLayoutRes, null);
            holder.countView = ((TextView) convertView
                    .findViewById(R.id.litem_name));
            holder.topView = convertView.findViewById(R.id.line_left);
            holder.bottomView = convertView.findViewById(R.id.line_right);
            convertView.setTag(holder);
        } else {
            holder = (TopHolder) convertView
                    .getTag();
        }
        NamedItem item = (NamedItem) ((CategoryGroup) groups
                .get(groupPosition)).secondTypes.get(childPosition);
        holder.countView.setText(item.itemName);

        // A checked child shows its name in the same highlight colour used for expanded group
        // titles, with line_left shown and line_right hidden. An unchecked child gets grey text
        // and the opposite line.
        if (item.checked) {
            holder.countView.setTextColor(Color.parseColor("#ff6c0d"));
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.countView.setTextColor(Color.parseColor("#aaaaaa"));
            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Out-of-range positions, including any position while groups is empty, report zero
        // children instead of failing.
        if ((groupPosition < 0) || (groupPosition >= this.groups.size()))
            return 0;
        return ((CategoryGroup) this.groups.get(groupPosition)).secondTypes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ((CategoryGroup) groups.get(groupPosition)).name;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        FooterHolder holder;
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = this.inflater.inflate(this.groupLayoutRes, null);
            holder = new FooterHolder(
                    this);
            holder.titleView = ((TextView) convertView
                    .findViewById(R.id.litem_name));
            holder.buttonLayout = ((LinearLayout) convertView
                    .findViewById(R.id.sort_layout));
            holder.iconView = convertView
                    .findViewById(R.id.line_right);
            holder.dividerView = convertView
                    .findViewById(R.id.line_left);
            convertView.setTag(holder);
        } else {
            holder = (FooterHolder) convertView
                    .getTag();
        }
        CategoryGroup categoryGroup = (CategoryGroup) groups
                .get(groupPosition);

        holder.titleView.setText(categoryGroup.name);

        // There are three looks. Expanded and checked shows line_right and hides line_left on a
        // light grey background. Expanded but unchecked swaps the two lines on white. Collapsed
        // uses the same lines and background as checked, with a darker title. Expanded groups
        // always get the highlight title colour.
        if (categoryGroup.expanded) {

            if (categoryGroup.checked) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
                holder.buttonLayout.setBackgroundColor(Color
                        .parseColor("#f6f6f6"));
            } else {
                holder.iconView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.buttonLayout.setBackgroundColor(Color
                        .parseColor("#ffffff"));
            }
            holder.titleView.setTextColor(Color.parseColor("#ff6c0d"));
        } else {

            holder.dividerView.setVisibility(View.GONE);
            holder.titleView.setTextColor(Color.parseColor("#434343"));
            holder.iconView.setVisibility(View.VISIBLE);
            holder.buttonLayout.setBackgroundColor(Color
                    .parseColor("#f6f6f6"));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Each query passes the group and child positions to GoodsActivity.onPageChanged before
     * answering true. The context is cast for this, so the adapter must be built with a
     * GoodsActivity.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        ((GoodsActivity) this.context).onPageChanged(groupPosition,
                childPosition);
        return true;
    }
}
