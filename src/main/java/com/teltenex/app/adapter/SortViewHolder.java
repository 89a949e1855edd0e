/*
 * Cached views of a SortAdapter row, stored as the row's tag so recycled rows skip view lookups.
 */
package com.teltenex.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class SortViewHolder {
    TextView nameText;
    LinearLayout sortLayout;
    View leftLine;
    View rightLine;

    final SortAdapter adapter;

    SortViewHolder(SortAdapter adapter1) { adapter = adapter1; }
}
