/*
 * Handles an image tap on a cart row by opening a full-screen PopupWindow with a ViewPager over
 * the given URLs. The pager uses PreviewTouchListener, so a plain tap closes the popup.
 */
package com.teltenex.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.teltenex.app.R;

import java.util.List;

class ShowImagePreviewListener implements android.view.View.OnClickListener {
	private final List urls;
	final CartGoodsAdapter adapter;

	ShowImagePreviewListener(CartGoodsAdapter adapter, List urls) {

		this.adapter = adapter;
		this.urls = urls;
	}

	@Override
	public void onClick(View v) {
		// Set before the check, so the flag is true even when no popup opens.
		adapter.previewing = true;
		// The check reads the adapter-wide imageUrl, which the latest bind set.
		if (!TextUtils.isEmpty(adapter.imageUrl)) {
			adapter.previewLayout = (ViewGroup) LayoutInflater.from(
					adapter.context).inflate(R.layout.image_view_pager_layout,
					null);
			adapter.viewPager = (ViewPager) adapter.previewLayout
					.findViewById(R.id.imageviewpager);
			PhotoPagerAdaper adaper = new PhotoPagerAdaper(adapter.context,
					urls);
			adapter.viewPager.setAdapter(adaper);
			adapter.viewPager.setClickable(false);
			adapter.viewPager.setCurrentItem(0);
			adapter.viewPager.setOnTouchListener(new PreviewTouchListener(this));
			// The popup and its layout are stored on the adapter so that PreviewTouchListener can
			// dismiss the popup.
			adapter.previewWindow = new PopupWindow(adapter.previewLayout, -1,
					-1);
			adapter.previewWindow.setOutsideTouchable(false);
			adapter.previewWindow.setBackgroundDrawable(new ColorDrawable(
					Color.BLACK));
			// Focusable so that the popup takes input while it is shown.
			adapter.previewWindow.setFocusable(true);
			adapter.previewWindow.showAtLocation(adapter.previewLayout, 17, 0,
					0);
		}
	}
}
