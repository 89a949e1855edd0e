/*
 * Image-loading callback that FoodsCooperAdapter attaches to a cooperative's mark icon. When the
 * bitmap loads, it sizes the icon by the adapter's screenWidth with one factor for both sides, so
 * the aspect ratio holds. A null bitmap, a cancel, a failure or a start does nothing.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CooperMarkScaleListener implements ImageLoadingListener {
  final FoodsCooperAdapter adapter;
  
  CooperMarkScaleListener(FoodsCooperAdapter paramFoodsCooperAdapter) {
    this.adapter = paramFoodsCooperAdapter;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the screen width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.adapter.screenWidth);
      // Example: a 90×90 bitmap on a 1440-pixel screen gives 90/720×1440 = 180 for each side. The
      // view must already have layout params, since they are used unchecked.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.adapter.screenWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
