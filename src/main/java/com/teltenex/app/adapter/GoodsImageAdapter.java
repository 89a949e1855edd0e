/*
 * Lists image URLs, one ImageView per row, loaded through ImageLoader with a
 * GoodsImageScaleListener that is given the screen width. Rows are bound through an
 * ImageViewHolder kept in the view tag, and an empty data set falls back to the base adapter's own
 * view.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltenex.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsImageAdapter extends BaseListAdapter<String> {
    public GoodsImageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public View getBaseView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public View getImageView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A recycled view without a tag is rebuilt through the base view, so the cast below only
        // sees ImageViewHolder tags.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = super.getView(position, convertView, parent);
            holder = new ImageViewHolder(this);
            holder.image = ((ImageView) convertView.findViewById(R.id.goods_list_img));
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        String url = (String) getItem(position);
        // The screen width is read again on every bind, which also requires the context to be an
        // Activity.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        int realWidth = metrics.widthPixels;
        ImageLoader.getInstance().displayImage(url, holder.image, new GoodsImageScaleListener(
                this, realWidth));
        // Width is capped at the screen width and height at twenty times that width; for example,
        // 1080 px wide allows up to 21600 px high.
        holder.image.setMaxWidth(realWidth);
        holder.image.setMaxHeight(realWidth * 20);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty())
            return getBaseView(position, convertView, parent);
        return getImageView(position, convertView, parent);
    }
}
