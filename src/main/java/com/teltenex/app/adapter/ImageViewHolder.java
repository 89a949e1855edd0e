/*
 * Holds the image view of one GoodsImageAdapter row, stored as that row's tag.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;

class ImageViewHolder {
        ImageViewHolder(GoodsImageAdapter adapter) {
            this.adapter = adapter;
        }

        ImageView image;
        final GoodsImageAdapter adapter;
    }
