/*
 * Pages a list of image URLs through a ViewPager with one ImageView per URL. The constructor
 * builds every view up front. instantiateItem attaches the view for a position and has the
 * Universal Image Loader singleton fill it from the URL at the same index. destroyItem detaches
 * the view again. Views and URLs share indices, so position i in both lists refers to the same
 * page.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
	final ImageActivity activity;
	Context context;
    ArrayList<String> imageUrls;
    /**
     * Filled once in the constructor; its size sets the page count.
     */
    private ArrayList<ImageView> pageViews = new ArrayList<ImageView>();
    public ImagePagerAdapter(ImageActivity activity, Context context, ArrayList<String> imageUrls) {
		this.activity = activity;
    	this.context = context;
        this.imageUrls = imageUrls;

        // The URL is not read here; one centred-inside view is made per entry so both lists have
        // the same length.
        for (String url : imageUrls) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            pageViews.add(view);
        }
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Views in the list keep their index; anything else returns POSITION_NONE so the pager
        // drops it.
        int index = pageViews.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = pageViews.get(position);
        container.addView(view);
        // Requested each time a page is attached, so a page scrolled back into range asks for its
        // URL again.
        ImageLoader.getInstance()
            .displayImage(imageUrls.get(position), view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
