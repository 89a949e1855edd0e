/*
 * Lists Privilege entries as an image with a name beneath it. The constructor records the screen
 * width once. bindView sets the name and starts an asynchronous image load. When the bitmap
 * arrives, the image view is resized to a fixed share of the screen width while keeping the
 * image's aspect ratio. Empty data falls back to the base adapter's view.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Privilege;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class VipListAdapter extends BaseListAdapter {
  int screenWidth;

  public VipListAdapter(Context context, int resource) {
    super(context, resource);
    this.context = context;
    // The context must be an Activity, since it is cast to read the default display's metrics; any
    // other Context throws a ClassCastException.
    DisplayMetrics metric = new DisplayMetrics();
    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metric);
    screenWidth = metric.widthPixels; // 屏幕宽度（像素）
  }

  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  public View bindView(int position, View convertView, ViewGroup parent) {
    VipViewHolder holder;
    if (convertView == null || convertView.getTag() == null) {
      holder = new VipViewHolder(this);
      convertView = super.getView(position, convertView, parent);
      holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
      holder.nameText = (TextView) convertView.findViewById(R.id.item_text);
      convertView.setTag(holder);
    } else {
      holder = (VipViewHolder) convertView.getTag();
    }
    Privilege privilege = (Privilege) getItem(position);
    holder.nameText.setText(privilege.privilegeName);
    ImageLoader.getInstance().displayImage(privilege.privilegeUrl, holder.imageView,
        new ImageLoadingListener() {
          @Override public void onLoadingStarted(String imageUri, View view) {
          }

          @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
          }

          @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
              // The width works out to (screenWidth - 50) / 2; for a 1080-pixel screen, 1030 * 1.5
              // / 3 = 515.
              int widthItem = (int) ((screenWidth - 50) * 1.5 / 3);
              // Height follows the bitmap's aspect ratio, and multiplying before dividing keeps
              // integer precision. For example, a 400x300 bitmap gives 300 * 515 / 400 = 386.
              int height = loadedImage.getHeight() * widthItem / loadedImage.getWidth();
              // view is the image view the loader passed in; its existing layout params are
              // changed and then reapplied.
              ViewGroup.LayoutParams para = view.getLayoutParams();
              para.width = widthItem;
              para.height = height;
              view.setLayoutParams(para);
            }
          }

          @Override public void onLoadingCancelled(String imageUri, View view) {
          }
        });
    
    holder.imageView.setTag(position);
    return convertView;
  }

  /**
   * Every row reports id 0.
   */
  @Override public long getItemId(int position) {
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
