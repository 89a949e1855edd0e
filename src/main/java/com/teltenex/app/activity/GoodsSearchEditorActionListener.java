/*
 * On the keyboard's search action, it hides the soft keyboard when the input method is active and
 * switches GoodsActivity into search mode with the field's text as keyword. It then loads the
 * first page, swaps the search frame for the main layout and copies the query into searchText.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 搜索框回车监听器，按下搜索键后隐藏输入法并切换到商品列表
 */
class GoodsSearchEditorActionListener implements TextView.OnEditorActionListener {

    final GoodsActivity activity;

    GoodsSearchEditorActionListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false, so the TextView applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }

                activity.isSearching = true;
                activity.searchKeyword = activity.getTextOf(v);

                activity.loadFirstPage();

                activity.searchFrame.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.searchText.setText(v.getText().toString());
                // Returning true marks the search action as consumed.
                return true;
            }
        }
        return false;
    }

}
