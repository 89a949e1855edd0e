/*
 * Lists OptionItem entries as point changes; each row shows a signed amount, the option name and
 * its time. getView returns the base adapter's view for empty data and otherwise calls bindView,
 * which fills a PointViewHolder's three text views.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.OptionItem;

public class PointListAdapter extends BaseListAdapter {

  public PointListAdapter(Context context, int resource) {
    super(context, resource);
    this.context = context;
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    PointViewHolder holder;
    if (convertView == null || convertView.getTag() == null) {
      holder = new PointViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.pointText = (TextView) convertView.findViewById(R.id.point);
      holder.typeText = (TextView) convertView.findViewById(R.id.point_type_text);
      holder.timeText = (TextView) convertView.findViewById(R.id.time);
    } else {
      holder = (PointViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    OptionItem item = (OptionItem) getItem(position);
    // Positive amounts get a "+" prefix and one colour, while zero and negatives use the other
    // colour with no added sign. For example, 5 shows "+5", 0 shows "0" and -3 shows "-3".
    if (item.num > 0){
      holder.pointText.setText("+"+item.num);
      holder.pointText.setTextColor(Color.parseColor("#36BDC3"));
    } else {
      // Concatenating with "" turns the number into its decimal text.
      holder.pointText.setText(""+item.num);
      holder.pointText.setTextColor(Color.parseColor("#ff6c0d"));
    }
    holder.typeText.setText(item.optionName);
    holder.timeText.setText(item.optionTime);
    return convertView;
  }

  @Override public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      Log.d(tag, "isEmptyData");
      return this.getBaseView(position, convertView, parent);
    }
    return this.bindView(position, convertView, parent);
  }
}
