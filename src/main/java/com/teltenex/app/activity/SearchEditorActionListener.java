/*
 * Runs a search when SearchActvity's keyboard search action fires. It hides the keyboard, rejects
 * empty text and records the keyword in history saved under history_search. It then opens
 * FoodsMallActivity and finishes the search screen.
 */
package com.teltenex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im.isActive()) {
					im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); // 强制隐藏键盘
				}
				// Only exactly empty text is rejected; whitespace-only text is searched.
				if ("".equals(outer.searchEdit.getText().toString())) {
					outer.showToastOnMain("搜索内容不能为空");
				} else {
					outer.keyword = outer.searchEdit.getText().toString();
					if (outer.historyList.size() == 0) {
						outer.historyList.add(outer.keyword);
						PrefsUtil.putString2("history_search", CommonUtil2.joinList(outer.historyList));
					} else {
						// History keeps at most six distinct keywords: with six stored, a new one
						// drops index 0 before being appended; a repeated keyword is left in
						// place.
						if (!outer.historyList.contains(outer.keyword)) {
							if (outer.historyList.size() >= 6) {
								outer.historyList.remove(0);
							}
							outer.historyList.add(outer.keyword);
						}
						PrefsUtil.putString2("history_search", CommonUtil2.joinList(outer.historyList));
					}
					Intent intent = new Intent(outer, FoodsMallActivity.class);
					intent.putExtra("searchString", outer.keyword);
					outer.startActivity(intent);
					outer.finish();
				}
				// True marks the search action consumed; any other action returns false.
				flag = true;
			}
		}
		return flag;
	}

	SearchEditorActionListener(SearchActvity o) {
		outer = o;
	}

	final SearchActvity outer;
}
