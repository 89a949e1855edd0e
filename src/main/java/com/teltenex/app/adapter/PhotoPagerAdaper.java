/*
 * Pager adapter that shows one ImageView for each URL in the given list. Each page starts with a
 * default drawable, which ImageLoader replaces when the image loads. The view itself is the page
 * key, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltenex.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdaper extends PagerAdapter {
  public Context context = null;
  
  private List imageUrls = new ArrayList();
  
  public PhotoPagerAdaper(Context paramContext, List paramList) {
    this.context = paramContext;
    // Keeps the caller's list itself, so getCount follows its size. Each element must be a String.
    this.imageUrls = paramList;
  }
  
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    paramViewGroup.removeView((View)paramObject);
  }
  
  public int getCount() {
    return this.imageUrls.size();
  }
  
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
    ImageView imageView = new ImageView(this.context);
    imageView.setImageResource(R.drawable.yxt_y_square_img_avartar_default);
    try {
      // If loading throws OutOfMemoryError, the error is logged and the page keeps the default
      // drawable.
      ImageLoader.getInstance().displayImage((String)this.imageUrls.get(paramInt), imageView);
    } catch (OutOfMemoryError outOfMemoryError) {
      outOfMemoryError.printStackTrace();
    } 
    ((ViewPager)paramViewGroup).addView((View)imageView, 0);
    return imageView;
  }
  
  public boolean isViewFromObject(View paramView, Object paramObject) {
    return (paramView == paramObject);
  }
}
