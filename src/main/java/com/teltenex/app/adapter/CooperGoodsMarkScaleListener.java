/*
 * Image-loading callback that resizes the target view once a bitmap arrives, scaling it by the
 * FoodsCooperAdapter2's screenWidth read at load time. Width and height use the same factor, so
 * the aspect ratio is kept. A null bitmap, a cancel, a failure or a start leaves the view as it
 * was.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CooperGoodsMarkScaleListener implements ImageLoadingListener {
  final FoodsCooperAdapter2 adapter;
  
  CooperGoodsMarkScaleListener(FoodsCooperAdapter2 paramFoodsCooperAdapter2) {
    this.adapter = paramFoodsCooperAdapter2;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the screen width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.adapter.screenWidth);
      // Example: a 360×180 bitmap on a 1080-pixel screen becomes 360/720×1080 = 540 by
      // 180/720×1080 = 270. The int cast drops any fraction.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.adapter.screenWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
