/*
 * Handles the keyboard's search action in FoodMallSearchActivity. It hides the soft keyboard and
 * rejects empty input with a toast. Otherwise it records the text in the search history, saves
 * that history under "history_search", returns the text to the caller as "searchString" with
 * RESULT_OK, and finishes.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;

class FoodMallSearchEditorActionListener implements TextView.OnEditorActionListener {

    final FoodMallSearchActivity activity;

    FoodMallSearchEditorActionListener(FoodMallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // The keyboard is hidden only when the input method is active for some view.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }

                // Only an exactly empty string is rejected. Whitespace-only text passes and is
                // searched as typed.
                if ("".equals(activity.searchEdit.getText().toString())) {
                    activity.showToastOnMain("搜索内容不能为空");
                } else {

                    activity.searchData = activity.searchEdit.getText().toString();

                    // The first term goes straight into an empty history. Later, a term already
                    // present is neither added again nor moved. A new term first evicts the oldest
                    // entry at index 0 when six or more are held, so with A to F stored, searching
                    // G leaves B to G.
                    if (activity.historyList.size() == 0) {
                        activity.historyList.add(activity.searchData);
                        PrefsUtil.putString2("history_search", CommonUtil2.joinList(activity.historyList));
                    } else {
                        if (!activity.historyList.contains(activity.searchData)) {
                            // 设置历史长度小于7
                            if (activity.historyList.size() >= 6) {
                                activity.historyList.remove(0);
                            }
                            activity.historyList.add(activity.searchData);
                        }
                        // The history is saved even when the term was already present and the list
                        // is unchanged.
                        PrefsUtil.putString2("history_search", CommonUtil2.joinList(activity.historyList));
                    }

                    Intent intent = new Intent(activity, FoodsMallActivity.class);
                    intent.putExtra("searchString", activity.searchData);
                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                }

            }
            // Returning true consumes the search action, even when the input was empty. Other
            // actions return false so the default handling applies.
            return true;
        }

        return false;
    }
}
