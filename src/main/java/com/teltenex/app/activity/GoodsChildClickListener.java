/*
 * Handles a tap on a second-level category. It leaves search mode, clears both search fields,
 * records the tapped child's itemId as goodsSecondType and resets to page 1. It then marks that
 * child and its group checked in sortAdapter and their siblings unchecked. Finally it posts
 * GoodsReloadTask to fetch the first page and refreshes the adapter.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 商品分类子项点击监听器，切换二级分类后重新加载商品列表
 */
class GoodsChildClickListener implements ExpandableListView.OnChildClickListener {

    final GoodsActivity activity;

    GoodsChildClickListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {

        activity.isSearching = false;
        activity.hasSecondType = true;
        activity.searchEdit.setText("");
        activity.searchText.setText("");

        // goodsList and sortAdapter.groups are indexed by the same positions, so both must stay
        // in the same order.
        activity.goodsSecondType = activity.goodsList.get(groupPosition).secondTypes.get(childPosition).itemId;

        activity.pageNum = 1;

        // Only children of the tapped group are updated; children in other groups keep their
        // checked flags.
        int secondCount = activity.sortAdapter.groups.get(groupPosition).secondTypes.size();
        for (int i = 0; i < secondCount; i++) {
            if (childPosition != i) {
                activity.sortAdapter.groups.get(groupPosition).secondTypes.get(i).checked = false;
            } else {
                activity.sortAdapter.groups.get(groupPosition).secondTypes.get(i).checked = true;
            }
        }
        // The group count comes from the list's own adapter, so sortAdapter.groups needs at least
        // that many entries for get(i) to succeed.
        int groupCount = activity.sortList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                activity.sortAdapter.groups.get(i).checked = false;
            } else {
                activity.sortAdapter.groups.get(i).checked = true;
            }
        }
        GoodsActivity.postToMainThread(new GoodsReloadTask(this));

        activity.sortAdapter.notifyDataSetChanged();

        // Returning false reports the child click as not handled to ExpandableListView.
        return false;
    }

}
