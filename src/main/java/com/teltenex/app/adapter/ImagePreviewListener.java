/*
 * Opens a full-screen popup pager over a row's image when it is tapped. The popup, pager and
 * container are stored on the adapter so PreviewTouchListener2, attached to the pager, can close
 * the popup on a still tap.
 */
package com.teltenex.app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.teltenex.app.R;

import java.util.List;

class ImagePreviewListener implements View.OnClickListener {
    final CartGoodsAdapter2 adapter;
    private final List imageUrls;

    ImagePreviewListener(CartGoodsAdapter2 cartGoodsAdapter, List imageUrls2) {
        this.adapter = cartGoodsAdapter;
        imageUrls = imageUrls2;
    }

    @Override
    public void onClick(View view) {
        // previewing is set even when the check below fails and nothing is shown.
        adapter.previewing = true;
        // The check reads the adapter-wide URL from the row bound last, not this listener's own
        // list.
        if (!TextUtils.isEmpty(adapter.selectedImageUrl)){
            LayoutInflater inflater = LayoutInflater.from(adapter.context);
            adapter.pagerContainer = (ViewGroup) inflater.inflate(R.layout.image_view_pager_layout, null);

            adapter.imageViewPager = (ViewPager) adapter.pagerContainer.findViewById(R.id.imageviewpager);
            PhotoPagerAdaper pagerAdapter = new PhotoPagerAdaper(adapter.context, imageUrls);
            adapter.imageViewPager.setAdapter(pagerAdapter);
            adapter.imageViewPager.setClickable(false);
            adapter.imageViewPager.setCurrentItem(0);

            adapter.imageViewPager.setOnTouchListener(new PreviewTouchListener2(this));
            // Each tap builds a new popup and replaces the adapter's reference, which is the one
            // the touch listener dismisses.
            adapter.previewPopup = new PopupWindow(adapter.pagerContainer, -1, -1);
            adapter.previewPopup.setOutsideTouchable(false);
            adapter.previewPopup.setBackgroundDrawable(new ColorDrawable(-16777216));
            adapter.previewPopup.setFocusable(true);
            adapter.previewPopup.showAtLocation(adapter.pagerContainer, 17, 0, 0);
        }
    }
}
