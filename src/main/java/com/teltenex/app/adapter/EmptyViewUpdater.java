/*
 * Runnable handed off by BaseListAdapter.showEmptyLater that fills the placeholder row. It looks
 * up the text and image views, stores them on the adapter, sets emptyText, and shows or hides each
 * view according to showEmptyImage and showEmptyInfo.
 */
package com.teltenex.app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;

class EmptyViewUpdater implements Runnable {
    private final View view;
    final BaseListAdapter adapter;

    EmptyViewUpdater(BaseListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        adapter.emptyInfo = (TextView) view.findViewById(R.id.empty_info);
        adapter.emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        adapter.emptyInfo.setText(adapter.emptyText);
        // Both flags default to false, so unless their setters were called, both views end up
        // GONE.
        if (adapter.showEmptyImage) {
            adapter.emptyImage.setVisibility(View.VISIBLE);
        } else {
            adapter.emptyImage.setVisibility(View.GONE);
        }
        if (adapter.showEmptyInfo) {
            adapter.emptyInfo.setVisibility(View.VISIBLE);
        } else {
            adapter.emptyInfo.setVisibility(View.GONE);
        }
        adapter.emptyImage.invalidate();
        adapter.emptyInfo.invalidate();
        Log.d(adapter.tag, "delayShowEmpty");
    }
}
