/*
 * Renders a list of SelectableItem names and styles each row by its selected flag; an empty data
 * set falls back to the base class's empty view.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.SelectableItem;

public class SortAdapter extends BaseListAdapter<SelectableItem>{

    public SortAdapter(Context context, int layout_resource) {
        super(context, layout_resource);
    }

    public View createEmptyView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return createEmptyView(position, convertView, parent);
        }
        return createSortItemView(position, convertView, parent);
    }

    /**
     * All rows report id 0.
     */
    @Override
    public long getItemId(int position) { return 0; }

    public View createSortItemView(int position, View convertView, ViewGroup parent) {
        // The fresh holder is replaced by the cached one when convertView carries a tag; otherwise
        // the base class inflates the row and the found views are cached on it.
        SortViewHolder holder = new SortViewHolder(this);
        if (convertView != null && convertView.getTag() != null) {
            holder = (SortViewHolder)convertView.getTag();
        } else {
            convertView = super.getView(position, convertView, parent);
            holder.nameText = (TextView)convertView.findViewById(R.id.litem_name);
            holder.sortLayout = (LinearLayout)convertView.findViewById(R.id.sort_layout);
            holder.rightLine = convertView.findViewById(R.id.line_right);
            holder.leftLine = convertView.findViewById(R.id.line_left);
            convertView.setTag(holder);
        }
        SelectableItem item = (SelectableItem)getItem(position);
        holder.nameText.setText(item.name);
        // Both branches set the same four properties, so a recycled row never keeps the other
        // state's look. Selected rows show the left line with their own background and text
        // colors; unselected rows show the right line with the other pair of colors.
        if (item.selected) {
            holder.rightLine.setVisibility(View.GONE);
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.sortLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.nameText.setTextColor(Color.parseColor("#ff6c0d"));
        } else {
            holder.leftLine.setVisibility(View.GONE);
            holder.nameText.setTextColor(Color.parseColor("#434343"));
            holder.rightLine.setVisibility(View.VISIBLE);
            holder.sortLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }
        return convertView;
    }
}
