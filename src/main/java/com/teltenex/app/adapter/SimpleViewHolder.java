/*
 * Caches four text views of one ProductListAdapter row along with the adapter that made it.
 */
package com.teltenex.app.adapter;

import android.widget.TextView;

class SimpleViewHolder {
    final ProductListAdapter host;
    TextView nameText;
    TextView subtitleText;
    TextView priceText;
    TextView countText;

    SimpleViewHolder(ProductListAdapter host) {
        this.host = host;
    }
}
