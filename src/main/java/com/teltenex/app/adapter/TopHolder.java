/*
 * Holds a top row's views for CategoryExpandableAdapter2, together with that adapter.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.TextView;

class TopHolder {
    View topView;
    TextView countView;
    View bottomView;

    final CategoryExpandableAdapter2 adapter;

    TopHolder(CategoryExpandableAdapter2 adapter) {
        this.adapter = adapter;
    }
}
