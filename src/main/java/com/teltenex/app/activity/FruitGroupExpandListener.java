/*
 * Responds to a category group expanding in the fruit screen's sort list. It makes that group the
 * only expanded one, clears every subcategory check and group check, and reloads goods for the
 * whole category from page 1 with search mode off. A scrollFlag set by FruitGoodsTypeApplier
 * suppresses one such reset.
 */
package com.teltenex.app.activity;

class FruitGroupExpandListener implements android.widget.ExpandableListView.OnGroupExpandListener {
    final FruitActivity activity;

    FruitGroupExpandListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // A programmatic expand from the deep-link path sets scrollFlag; that one expand is skipped and
        // the flag cleared.
        if (!activity.scrollFlag) {
            int count = activity.sortList.getExpandableListAdapter().getGroupCount();

            //初始化全部非选中状态;
            for (int i = 0; i < count; i++) {
                for (int j = 0; j < activity.sortAdapter.groups.get(i).secondTypes.size(); j++) {
                    activity.sortAdapter.groups.get(i).secondTypes.get(j).checked = false;
                }
                // Collapsing every other group keeps at most one group open. The expanded group is
                // also left unchecked, because no subcategory is selected yet.
                if (groupPosition != i) {
                    //判断打开的父节点是不是本身// 如果不是，则设置为未选中，默认初始化父节点折叠
                    activity.sortList.collapseGroup(i);
                    activity.sortAdapter.groups.get(i).expanded = false;
                    activity.sortAdapter.groups.get(i).checked = false;
                } else                    //否则设置为选中
                {


                    activity.sortAdapter.groups.get(i).expanded = true;
                    activity.sortAdapter.groups.get(i).checked = false;
                }
            }
            //刷新商品

            if (activity.searchResults.get(groupPosition).secondTypes.size() > 0) {
                activity.hasSecondType = false;
                activity.goodsType = activity.searchResults.get(groupPosition).id;
                activity.isSearching = false;
                activity.searchEdit.setText("");
                activity.searchText.setText("");
                activity.pageNum = 1;
                activity.reloadItems();
            } else {
                activity.hasSecondType = false;
                activity.goodsType = activity.searchResults.get(groupPosition).id;
                activity.isSearching = false;
                activity.searchEdit.setText("");
                activity.searchText.setText("");
                activity.pageNum = 1;
                activity.reloadItems();
            }

            // Redraws the group rows so the new expanded and checked flags are shown.
            activity.sortAdapter.notifyDataSetChanged();
        } else {
            activity.scrollFlag = false;
        }
    }
}
