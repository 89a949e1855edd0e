/*
 * Shows deleteButton only while the search field has focus and holds non-blank text; losing focus
 * always hides it.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * 搜索框焦点变化监听器，根据焦点状态和输入内容显示或隐藏删除按钮
 */
class GoodsSearchFocusListener implements View.OnFocusChangeListener {

    final GoodsActivity activity;

    GoodsSearchFocusListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (activity.searchEdit != null) {
                // The text is trimmed first, so whitespace-only input still hides the button;
                // INVISIBLE keeps the button's space in the layout.
                if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
                    activity.deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            activity.deleteButton.setVisibility(View.INVISIBLE);
        }
    }

}
