/*
 * Image-loading callback for FruitAdapter that resizes the view to the loaded bitmap scaled by the
 * adapter's screenWidth. The same factor is used for width and height, so the aspect ratio is
 * kept. A null bitmap, a cancel, a failure or a start leaves the view alone.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FruitMarkScaleListener implements ImageLoadingListener {
  final FruitAdapter adapter;
  
  FruitMarkScaleListener(FruitAdapter paramFruitAdapter) {
    this.adapter = paramFruitAdapter;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the screen width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.adapter.screenWidth);
      // Example: a 360×180 bitmap on a 1440-pixel screen gives 720 by 360. The view must already
      // have layout params.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.adapter.screenWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
