/*
 * Home-page list adapter that renders each GoodsItem2 as one of nine module layouts chosen by its
 * modelCode, or as the inherited placeholder row when there are no items. getView routes data rows
 * to getGoodsView. That method inflates a row once, caches its views in a GoodsViewHolder stored
 * as the view tag, and on every bind makes at most one module container visible and fills its
 * images from the item's entries. Image taps go through ImageClickListener, ModelClickListener or
 * DividerClickListener, which read router and context from this adapter to start the target
 * activity.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltenex.app.R;
import com.teltenex.app.model.ActivityRoutes;
import com.teltenex.app.model.GoodsItem2;
import com.teltenex.app.model.HomeEntry;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsAdapter extends BaseListAdapter {
    private int position;

    /**
     * Display width in pixels, read once in the constructor.
     */
    private int screenWidth;

    /**
     * Maps an entry's clickToCode to an activity class name; package-private so the click
     * listeners can reach it, and shared by every listener this adapter creates.
     */
    ActivityRoutes router;

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics; any
     * other Context throws ClassCastException.
     */
    public GoodsAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        router = new ActivityRoutes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Returns the base class's row, which for empty data is the placeholder layout with its touch
     * listener and posted updater.
     */
    public View getEmptyView(int position, View view, ViewGroup parent) {
        return super.getView(position, view, parent);
    }

    /**
     * Every row reports id 0; no id is derived from the item.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View retView;
        // Uses the same empty test as getCount, so while empty the single row is the placeholder
        // and never reaches getGoodsView, where getItem would return null.
        if (isDataEmpty()) {
            Log.d(tag, "isEmptyData");
            retView = getEmptyView(position, view, parent);
        } else {
            // Non-empty data: each position maps to items.get(position) cast to GoodsItem2, so
            // items must hold only GoodsItem2 objects.
            retView = getGoodsView(position, view, parent);
        }
        return retView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * position1 is 1-based: slot 2 loads entries.get(1).picUrl, so the item needs at least
     * position1 entries. The click listener gets the same 1-based slot and subtracts one itself.
     */
    public void bindImage(ImageView image, int position1, GoodsItem2 item) {
        CommonUtil2.loadImageScaled(context, ((HomeEntry) item.entries.get(position1 - 1)).picUrl, image);
        // setOnClickListener replaces any listener left from an earlier bind, so a recycled image
        // never opens another row's target.
        image.setOnClickListener(new ImageClickListener(this, item, position1));
    }

    public View getGoodsView(int position, View view, ViewGroup parent) {
        GoodsViewHolder holder = null;
        // Only a view with a tag is reused. The placeholder row carries no tag, so when data
        // arrives after an empty state a recycled placeholder is not treated as a goods row, and a
        // fresh one is inflated instead.
        if ((view != null) && (view.getTag() != null)) {
            holder = (GoodsViewHolder) view.getTag();
        } else {
            holder = new GoodsViewHolder(this);
            // Inflates layoutId through the base class, which takes its non-empty branch because
            // getView only calls this method when data is present.
            view = super.getView(position, view, parent);

            holder.goodsImg = (ImageView) view
                    .findViewById(R.id.goods_img);
            holder.goodsImgDivider = (ImageView) view.findViewById(R.id.goods_img_divider);
            holder.goodsImgDivider1 = (ImageView) view.findViewById(R.id.goods_img_divider1);

            holder.models1 = (ImageView) view.findViewById(R.id.models_1);
            holder.models2 = (ImageView) view.findViewById(R.id.models_2);
            holder.models3 = (ImageView) view.findViewById(R.id.models_3);

            holder.layoutZh3 = (LinearLayout) view.findViewById(R.id.model_m_zh3);
            holder.layoutZh1 = (LinearLayout) view.findViewById(R.id.model_m_zh1);
            holder.layoutZh2 = (LinearLayout) view.findViewById(R.id.model_m_zh2);
            holder.layoutZh4 = (LinearLayout) view.findViewById(R.id.model_m_zh4);
            holder.layoutZh5 = (LinearLayout) view.findViewById(R.id.model_m_zh5);
            holder.layoutZh6 = (LinearLayout) view.findViewById(R.id.model_m_zh6);
            holder.layoutZh7 = (LinearLayout) view.findViewById(R.id.model_m_zh7);
            holder.layoutZh8 = (LinearLayout) view.findViewById(R.id.model_m_zh8);
            holder.layoutZh9 = (LinearLayout) view.findViewById(R.id.model_m_zh9);

            holder.zh5Img1 = (ImageView) view.findViewById(R.id.model_m_zh5_1);
            holder.zh5Img2 = (ImageView) view.findViewById(R.id.model_m_zh5_2);

            holder.zh6Img1 = (ImageView) view.findViewById(R.id.model_m_zh6_1);
            holder.zh6Img2 = (ImageView) view.findViewById(R.id.model_m_zh6_2);
            holder.zh6Img3 = (ImageView) view.findViewById(R.id.model_m_zh6_3);

            holder.zh7Img1 = (ImageView) view.findViewById(R.id.model_m_zh7_1);
            holder.zh7Img2 = (ImageView) view.findViewById(R.id.model_m_zh7_2);
            holder.zh7Img3 = (ImageView) view.findViewById(R.id.model_m_zh7_3);
            holder.zh7Img4 = (ImageView) view.findViewById(R.id.model_m_zh7_4);

            holder.zh8Img1 = (ImageView) view.findViewById(R.id.model_m_zh8_1);
            holder.zh8Img2 = (ImageView) view.findViewById(R.id.model_m_zh8_2);

            holder.zh9Img1 = (ImageView) view.findViewById(R.id.model_m_zh9_1);
            holder.zh9Img2 = (ImageView) view.findViewById(R.id.model_m_zh9_2);
            holder.zh9Img3 = (ImageView) view.findViewById(R.id.model_m_zh9_3);
            holder.zh9Img4 = (ImageView) view.findViewById(R.id.model_m_zh9_4);

            holder.divider = view.findViewById(R.id.home_good_divide);
            // Storing the holder as the tag lets the next recycle of this view skip all the
            // findViewById calls above.
            view.setTag(holder);

        }
        // item1 is the previous row's item, used only by the m-zh9 branch to decide the divider;
        // it stays null for the first row.
        GoodsItem2 item = (GoodsItem2) getItem(position);
        GoodsItem2 item1 = null;
        if (position > 0) {
            item1 = (GoodsItem2) getItem(position - 1);
        }
        // Each branch sets the visibility of all nine containers and the divider, because a
        // recycled row may still show whatever module it held before.
        if (item.modelCode.equals("m-zh3")) {

            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.VISIBLE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            // m-zh3 shows three images from entries 0 to 2, each opening its own entry's target.
            bindImage(holder.models1, 1, item);
            bindImage(holder.models2, 2, item);
            bindImage(holder.models3, 3, item);

        } else if (item.modelCode.equals("m-zh4")) {

            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.VISIBLE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            // m-zh4 shows the first entry's image in goodsImg, and ModelClickListener opens that
            // entry's target.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(((HomeEntry) item.entries.get(0)).picUrl, holder.goodsImg);
            holder.goodsImg.setOnClickListener(new ModelClickListener(this, item));

        } else if (item.modelCode.equals("m-zh1")) {
            holder.layoutZh1.setVisibility(View.VISIBLE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            // m-zh1 shows the first entry's image; no click handler is attached here.
            ImageLoader.getInstance().displayImage(((HomeEntry) item.entries.get(0)).picUrl, holder.goodsImgDivider);

        } else if (item.modelCode.equals("m-zh2")) {
            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.VISIBLE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);

            // m-zh2 shows the first entry's image, and taps go through DividerClickListener to
            // that entry's target.
            ImageLoader.getInstance().displayImage(((HomeEntry) item.entries.get(0)).picUrl, holder.goodsImgDivider1);
            holder.goodsImgDivider1.setOnClickListener(new DividerClickListener(this, item));
        } else if (item.modelCode.equals("m-zh5")) {
            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.VISIBLE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);

            // m-zh5 needs two entries, one per image.
            bindImage(holder.zh5Img1, 1, item);
            bindImage(holder.zh5Img2, 2, item);
        } else if (item.modelCode.equals("m-zh6")) {

            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.VISIBLE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);

            // Three entries, one per image, each with its own click target.
            bindImage(holder.zh6Img1, 1, item);
            bindImage(holder.zh6Img2, 2, item);
            bindImage(holder.zh6Img3, 3, item);
            holder.divider.setVisibility(View.VISIBLE);

        } else if (item.modelCode.equals("m-zh7")) {

            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.VISIBLE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);


            // m-zh7 reads four entries; fewer makes entries.get throw.
            bindImage(holder.zh7Img1, 1, item);
            bindImage(holder.zh7Img2, 2, item);
            bindImage(holder.zh7Img3, 3, item);
            bindImage(holder.zh7Img4, 4, item);
            holder.divider.setVisibility(View.VISIBLE);

        } else if (item.modelCode.equals("m-zh8")) {
            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.VISIBLE);
            holder.layoutZh9.setVisibility(View.GONE);

            // Two entries, bound in order to the two images.
            bindImage(holder.zh8Img1, 1, item);
            bindImage(holder.zh8Img2, 2, item);
            holder.divider.setVisibility(View.VISIBLE);

        } else if (item.modelCode.equals("m-zh9")) {

            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.VISIBLE);

            // Four entries, as in m-zh7.
            bindImage(holder.zh9Img1, 1, item);
            bindImage(holder.zh9Img2, 2, item);
            bindImage(holder.zh9Img3, 3, item);
            bindImage(holder.zh9Img4, 4, item);

            // 连续的m-zh9之间不显示分隔线
            if ((position > 0) && (item1 != null)) {
                // Example: for models [m-zh9, m-zh9, m-zh3], row 0 shows its divider and row 1
                // hides it, because row 0 is also m-zh9.
                if (item1.modelCode.equals("m-zh9")) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } else {
                // First row, or no previous item: the divider is shown.
                holder.divider.setVisibility(View.VISIBLE);
            }

        } else {
            //未定义模板
            holder.layoutZh1.setVisibility(View.GONE);
            holder.layoutZh2.setVisibility(View.GONE);
            holder.layoutZh3.setVisibility(View.GONE);
            holder.layoutZh4.setVisibility(View.GONE);
            holder.layoutZh5.setVisibility(View.GONE);
            holder.layoutZh6.setVisibility(View.GONE);
            holder.layoutZh7.setVisibility(View.GONE);
            holder.layoutZh8.setVisibility(View.GONE);
            holder.layoutZh9.setVisibility(View.GONE);
            // An unknown modelCode leaves the row blank, with no container and no divider.
            holder.divider.setVisibility(View.GONE);
        }

        // Returns the recycled view when one was passed in, else the newly inflated one.
        return view;
    }


    /**
     * view holder: the row's image views and its nine module containers.
     */
    static class GoodsViewHolder {
        final GoodsAdapter adapter;
        /**
         * goodsImg serves m-zh4, goodsImgDivider m-zh1, goodsImgDivider1 m-zh2, and models1 to
         * models3 m-zh3.
         */
        ImageView goodsImg, goodsImgDivider, goodsImgDivider1, models1, models2, models3;
        LinearLayout layoutZh1, layoutZh2, layoutZh3, layoutZh4, layoutZh5, layoutZh6, layoutZh7, layoutZh8, layoutZh9;
        /**
         * Image slots for m-zh5 to m-zh9, bound in their number order, so zhNImgK shows entry K-1.
         */
        ImageView zh5Img1, zh5Img2, zh6Img1, zh6Img2, zh6Img3, zh7Img1, zh7Img2, zh7Img3, zh7Img4;
        ImageView zh8Img1, zh8Img2, zh9Img1, zh9Img2, zh9Img3, zh9Img4;
        /**
         * Separator below the row; hidden for an unknown model and between consecutive m-zh9 rows.
         */
        View divider;

        GoodsViewHolder(GoodsAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
