/*
 * Runs a goods search in the fruit screen when the keyboard's search action fires in the search
 * box.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class FruitSearchActionListener implements TextView.OnEditorActionListener {
    final FruitActivity activity;

    FruitSearchActionListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean endAction = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden only when the input method is active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // isSearching and goodsName are set before reloadItems is called.
            activity.isSearching = true;
            activity.goodsName = activity.getTextOf(v);
            activity.reloadItems();
            // After the reload starts, the search overlay is hidden, the main layout is shown and
            // the query is echoed into searchText.
            activity.searchFrame.setVisibility(View.GONE);
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.searchText.setText(v.getText().toString());
            endAction = true;
        }
        // Returns true only for the search action, which consumes it. Any other action returns
        // false, so default editor handling runs.
        return endAction;
    }
}
