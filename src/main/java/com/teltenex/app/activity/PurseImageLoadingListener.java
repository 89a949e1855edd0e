/*
 * Image-loader listener that resizes the target view once its bitmap arrives. The size is scaled
 * from a 720-pixel-wide design to the screen width stored on the activity reached through
 * callback.callback. The cancel, fail and start events do nothing.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PurseImageLoadingListener implements ImageLoadingListener {
	final PurseImageLoader callback;

	PurseImageLoadingListener(PurseImageLoader purseImageLoader) {
		callback = purseImageLoader;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	// 按 720 宽的设计稿比例缩放图片视图
	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(bitmap!=null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Both sides scale by screenWidth/720 to keep the aspect ratio. For example, a 360×120
			// bitmap on a 1080-pixel screen becomes 540×180. A null bitmap leaves the view
			// unchanged.
			lp.width = (int) (width/720f*callback.callback.activity.screenWidth);
			lp.height = (int) (height/720f*callback.callback.activity.screenWidth);
			view.setLayoutParams(lp);
			view.invalidate();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
