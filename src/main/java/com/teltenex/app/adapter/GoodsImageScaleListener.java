/*
 * Image-loading callback for GoodsImageAdapter that resizes the view to the loaded bitmap, scaled
 * by a width fixed at construction. One factor is used for both sides, so the aspect ratio is
 * kept. A null bitmap, a cancel, a failure or a start leaves the view as it was.
 */
package com.teltenex.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GoodsImageScaleListener implements ImageLoadingListener {
  final GoodsImageAdapter adapter;
  
  /**
   * Set once when the listener is made, rather than read from the adapter at load time.
   */
  private final int imageWidth;
  
  GoodsImageScaleListener(GoodsImageAdapter paramGoodsImageAdapter, int paramInt) {
    this.adapter = paramGoodsImageAdapter;
    this.imageWidth = paramInt;
  }
  
  public void onLoadingCancelled(String paramString, View paramView) {}
  
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
    if (paramBitmap != null) {
      // scale from the 720px design width to the given width
      layoutParams.width = (int)(paramBitmap.getWidth() / 720.0F * this.imageWidth);
      // Example: with imageWidth 600, a 360×90 bitmap gives 360/720×600 = 300 by 90/720×600 = 75.
      // The int cast truncates any fraction.
      layoutParams.height = (int)(paramBitmap.getHeight() / 720.0F * this.imageWidth);
      paramView.setLayoutParams(layoutParams);
      paramView.invalidate();
    } 
  }
  
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}
  
  public void onLoadingStarted(String paramString, View paramView) {}
}
