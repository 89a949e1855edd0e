/*
 * Handles a tap on a subcategory in the fruit screen's sort list. It leaves search mode and clears
 * both search fields, then sets the tapped subcategory as the goods filter starting at page 1. It
 * then marks exactly one child and one group as checked and posts a reload to the main thread.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FruitChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    final FruitActivity activity;

    FruitChildClickListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition,
                                long id) {

        activity.isSearching = false;
        activity.hasSecondType = true;
        activity.searchEdit.setText("");
        activity.searchText.setText("");
        // The id is read from searchResults while the checks are written to sortAdapter.groups, so
        // both lists must share the same positions.
        activity.goodsSecondType = activity.searchResults.get(groupPosition).secondTypes.get(childPosition).itemId;
        activity.pageNum = 1;
        int childCount = activity.sortAdapter.groups.get(groupPosition).secondTypes.size();
        for (int i = 0; i < childCount; i++) {
            if (childPosition != i) {
                activity.sortAdapter.groups.get(groupPosition).secondTypes.get(i).checked = false;
            } else {
                activity.sortAdapter.groups.get(groupPosition).secondTypes.get(i).checked = true;
            }
        }

        // The group count comes from the list's adapter but is used to index sortAdapter.groups,
        // so the two must have the same size.
        int count = activity.sortList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                activity.sortAdapter.groups.get(i).checked = false;
            } else {
                activity.sortAdapter.groups.get(i).checked = true;
            }
        }

        FruitActivity.postToMainThread(new FruitChildClickRefresher(this));
        activity.sortAdapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
