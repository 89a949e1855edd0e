/*
 * Adapts a list of BannerItem objects into rows that show each item's text. getView takes one of
 * two paths: for empty data it returns the base adapter's view unchanged, otherwise bindView
 * reuses or creates a row and binds it through a NoticeViewHolder stored as the view's tag.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.BannerItem;

public class NoticeListAdapter extends BaseListAdapter<BannerItem> {

  public NoticeListAdapter(Context context, int resource) {
    super(context, resource);
    this.context = context;
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    NoticeViewHolder holder;
    // A convert view with no tag, such as one from the empty-data path, is handled like a missing
    // view and rebuilt with a fresh holder.
    if (convertView == null || convertView.getTag() == null) {
      holder = new NoticeViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.iconView = (ImageView) convertView.findViewById(R.id.notice_icon);
      holder.noticeText = (TextView) convertView.findViewById(R.id.notice_text);
      convertView.setTag(holder);
    } else {
      holder = (NoticeViewHolder) convertView.getTag();
    }
    // Bind the data efficiently with the holder.
    BannerItem banner = (BannerItem) getItem(position);
    holder.noticeText.setText(banner.text);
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
