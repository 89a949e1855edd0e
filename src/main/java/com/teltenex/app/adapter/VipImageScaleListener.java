/*
 * Image-loading callback for VipListAdapter that resizes the view to the loaded bitmap, scaled by
 * the adapter's screenWidth. Width and height use the same factor, keeping the aspect ratio. A
 * null bitmap, a cancel, a failure or a start leaves the view untouched.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class VipImageScaleListener implements ImageLoadingListener {
  final VipListAdapter adapter;
  
  VipImageScaleListener(VipListAdapter paramVipListAdapter) {
    this.adapter = paramVipListAdapter;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the screen width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.adapter.screenWidth);
      // Example: a 360×90 bitmap on a 1080-pixel screen gives 540 by 135. The view must already
      // carry layout params.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.adapter.screenWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
