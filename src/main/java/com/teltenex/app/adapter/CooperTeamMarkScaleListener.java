/*
 * Image-loading callback that FoodsCooperAdapter attaches to a cooperative's team mark image. On
 * completion it scales both bitmap sides by the adapter's screenWidth, keeping the aspect ratio. A
 * null bitmap leaves the view unchanged, and cancel, failure and start do nothing.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CooperTeamMarkScaleListener implements ImageLoadingListener {
  final FoodsCooperAdapter adapter;
  
  CooperTeamMarkScaleListener(FoodsCooperAdapter paramFoodsCooperAdapter) {
    this.adapter = paramFoodsCooperAdapter;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the screen width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.adapter.screenWidth);
      // Example: a 540×180 bitmap on a 1080-pixel screen gives 810 by 270. A 1-pixel side gives
      // about 1.5, which the int cast truncates to 1.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.adapter.screenWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
