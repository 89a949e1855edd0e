/*
 * Base adapter for a list that shows one row per element of items or, when items is null or empty,
 * a single placeholder row. getCount and getView both branch on isDataEmpty. In the empty case the
 * single row is built from the empty layout, gets EmptyTouchListener, and is handed to
 * EmptyViewUpdater, which later fills in emptyText and applies the two show flags. Subclasses
 * supply the row layout id and build on getView for non-empty rows.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.teltenex.MApp;
import com.teltenex.app.R;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private int layoutId;

    public final String tag = getClass().getSimpleName();

    public ImageView emptyImage;

    public TextView emptyInfo;

    public List<T> items;

    public String emptyText = "暂无数据";

    public boolean showEmptyImage = false;

    public boolean showEmptyInfo = false;

    public Context context;

    public List<T> getItems() {
        return items;
    }

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void showEmptyLater(View view) {
        MApp.getInstance2().post(new EmptyViewUpdater(this,view), 1500);
    }

    public void setEmptyText(String emptyText, boolean showEmptyImage) {
        this.emptyText = emptyText;
        this.showEmptyImage = showEmptyImage;
    }

    /**
     * Keeps the caller's list itself, not a copy, so clear() empties that same list; neither
     * setter nor clear notifies data observers.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public void setShowEmptyInfo(boolean showEmptyInfo) {
        this.showEmptyInfo = showEmptyInfo;
    }

    public boolean isDataEmpty() {
        return ((getItems() == null) || getItems().isEmpty());
    }

    @Override
    public int getCount() {
        // Reporting one row keeps the list non-empty, so getView is still called and can draw the
        // placeholder.
        if (isDataEmpty()) {
            // 显示empty界面
            return 1;
        }
        return getItems().isEmpty() ? 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if ((items == null) || items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView;
        if (isDataEmpty()) {
            retView = ImageUtil.inflate(R.layout.yxt_empty_layout, null);
            retView.setOnTouchListener(new EmptyTouchListener(this));
            showEmptyLater(retView);
        } else {
            // convertView is not reused here; every call inflates a fresh row.
            retView = ImageUtil.inflate(layoutId, null);
        }

        return retView;
    }
}
