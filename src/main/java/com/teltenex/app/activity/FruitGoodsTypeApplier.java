/*
 * Applies newly loaded category groups to the fruit screen's sort list on the main thread. If the
 * launching intent has toWhere naming FruitActivity plus a click_to_param JSON, the launch is
 * treated as a deep link. In that case it loads items from that JSON, takes goodsType and
 * goodsSecondType from it, and expands and checks the matching group and subcategory. Otherwise it
 * expands the first group, makes it the goods type and reloads items.
 */
package com.teltenex.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

class FruitGoodsTypeApplier implements Runnable {

    final FruitGoodsTypeCallback callback;

    FruitGoodsTypeApplier(FruitGoodsTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both extras must be present to reach the deep-link check. If either one is absent, the
        // first group is selected by default.
        if (callback.activity.getIntent().getStringExtra("toWhere") != null && callback.activity.getIntent().getStringExtra("click_to_param") != null)
        {
            if (callback.activity.getIntent().getStringExtra("toWhere").equals("com.teltenex.app.activity.FruitActivity")) {
                String json = callback.activity.getIntent().getStringExtra("click_to_param");
                callback.activity.sortAdapter.setGroups(callback.activity.searchResults);
                callback.activity.loadItemsFromJson(json);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String id = jo.optString("goodsType");
                String secondType = jo.optString("goodsSecondType");
                callback.activity.goodsType = id;
                callback.activity.goodsSecondType = secondType;
                for (int i = 0; i < callback.activity.sortAdapter.groups.size(); i++) {
                    // Groups are matched by id against goodsType. For example, if goodsType is
                    // "12", the group whose id is "12" is marked expanded, and it is checked if
                    // one of its child itemIds equals goodsSecondType.
                    if (id.equals(callback.activity.sortAdapter.groups.get(i).id)) {
                        callback.activity.sortAdapter.groups.get(i).expanded = true;
                        // Children are counted from searchResults but read from
                        // sortAdapter.groups, which were set to the same list just above.
                        for (int j = 0; j < callback.activity.searchResults.get(i).secondTypes.size(); j++) {
                            if (secondType.equals(callback.activity.sortAdapter.groups.get(i).secondTypes.get(j).itemId)) {
                                callback.activity.sortAdapter.groups.get(i).checked = true;
                                // scrollFlag makes the next group-expand callback skip its reset, so
                                // the deep-linked checks survive expandGroup.
                                callback.activity.scrollFlag = true;
                                callback.activity.hasSecondType = true;
                                callback.activity.sortAdapter.groups.get(i).secondTypes.get(j).checked = true;

                            }
                        }
                        if (!secondType.equals("") && secondType != null) {
                            // If a child matched, scrollFlag is set, so FruitGroupExpandListener
                            // skips its reset for this expand. If nothing matched, the listener's
                            // normal reset and reload run.
                            callback.activity.sortList.expandGroup(i);
                        }
                        callback.activity.sortAdapter.notifyDataSetChanged();


                    }
                }

            } else {
                // This default path reads group 0, which exists because FruitGoodsTypeCallback
                // posts this runnable only for a non-empty array.
                callback.activity.searchResults.get(0).expanded = true;
                callback.activity.sortAdapter.setGroups(callback.activity.searchResults);
                callback.activity.sortAdapter.notifyDataSetChanged();
                callback.activity.goodsType = callback.activity.searchResults.get(0).id;
                callback.activity.reloadItems();
            }
        } else {
            callback.activity.searchResults.get(0).expanded = true;
            callback.activity.sortAdapter.setGroups(callback.activity.searchResults);
            callback.activity.sortAdapter.notifyDataSetChanged();
            callback.activity.goodsType = callback.activity.searchResults.get(0).id;
            callback.activity.reloadItems();
        }
    }
}
