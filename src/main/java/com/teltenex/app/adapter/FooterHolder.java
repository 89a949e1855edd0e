/*
 * Holds the views of a footer row for CategoryExpandableAdapter2, together with that adapter.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class FooterHolder {
    TextView titleView;
    View iconView;
    View dividerView;
    LinearLayout buttonLayout;

    final CategoryExpandableAdapter2 adapter;

    FooterHolder(CategoryExpandableAdapter2 adapter) {
        this.adapter = adapter;
    }
}
