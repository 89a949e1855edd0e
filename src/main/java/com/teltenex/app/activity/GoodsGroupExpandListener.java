/*
 * When a category group expands, it clears every second-level checked flag in all groups,
 * collapses the other groups and records in sortAdapter which group is expanded. It then makes the
 * group's id the goodsType with no second type, leaves search mode, clears both search fields,
 * resets to page 1, loads the first page and refreshes the adapter.
 */
package com.teltenex.app.activity;

import android.widget.ExpandableListView;

/**
 * 商品分类组展开监听器，展开时折叠其他分组并加载对应分类的商品
 */
class GoodsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final GoodsActivity activity;

    GoodsGroupExpandListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The loop bound comes from the list's adapter, so sortAdapter.groups must hold at
        // least as many groups.
        int groupCount = activity.sortList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            for (int k = 0; k < activity.sortAdapter.groups.get(i).secondTypes.size(); k++) {
                activity.sortAdapter.groups.get(i).secondTypes.get(k).checked = false;
            }
            if (groupPosition != i) {
                // Collapsing each other group keeps at most one group open in the list.
                activity.sortList.collapseGroup(i);
                activity.sortAdapter.groups.get(i).expanded = false;
            } else {
                activity.sortAdapter.groups.get(i).expanded = true;
            }

        }
        // Groups with and without second-level types are handled the same way: the whole group
        // becomes goodsType and hasSecondType is cleared.
        if (activity.goodsList.get(groupPosition).secondTypes.size() > 0) {
            activity.hasSecondType = false;
            activity.goodsType = activity.goodsList.get(groupPosition).id;
            activity.isSearching = false;
            activity.searchEdit.setText("");
            activity.searchText.setText("");
            activity.pageNum = 1;
            activity.loadFirstPage();
        } else {
            activity.hasSecondType = false;
            activity.goodsType = activity.goodsList.get(groupPosition).id;
            activity.isSearching = false;
            activity.searchEdit.setText("");
            activity.searchText.setText("");
            activity.pageNum = 1;
            activity.loadFirstPage();
        }

        activity.sortAdapter.notifyDataSetChanged();
    }

}
