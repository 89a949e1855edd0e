/*
 * Search entry screen for the food mall list. onCreate binds the views, fills the box from the
 * "searchdata" extra, builds one clickable chip for each saved history entry and requests the
 * popular searches through FoodMallPeopleSearchCallback. The focus, text and editor-action
 * listeners on the search box, and the click listener on each history chip, are separate classes
 * that are given this activity. Back and the cancel area both close the screen with the same exit
 * animation.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.teltenex.app.view.SearchPopViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FoodMallSearchActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Saved searches split from the "history_search" preference; chip i shows entry i.
	 */
	List<String> historyList=new ArrayList();
	List<String> allSearchList=new ArrayList();
	
	private TextView[] historyViews;
	TextView[] allSearchViews;
	
	EditText searchEdit;
	ImageView deleteButton;
	LinearLayout cancelLayout;
	SearchPopViewGroup historyGroup;
	SearchPopViewGroup allSearchGroup;
	private LinearLayout historyTitle;
	LinearLayout allSearchTitle;
	String searchData;
	private String initialSearch;
	
	/**
	 * Acts only while the box has focus. Text that is empty after trimming hides the clear button
	 * with INVISIBLE, so the button keeps its space in the layout; any other text shows it.
	 */
	final void updateDeleteButton() {
		if(searchEdit!=null && searchEdit.hasFocus()){
			if(TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
				deleteButton.setVisibility(View.INVISIBLE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void loadPeopleSearch(){
		requestParams=new JSONObject();
		FoodMallPeopleSearchCallback callback=new FoodMallPeopleSearchCallback(this);
		callback.request("getPeopleSearchList", requestParams);
	}
	
	public void needsActivityRegistration(){
		// CooperListActivity passes its current search text under this key.
		if(getIntent().getStringExtra("searchdata")!=null){
			initialSearch=getIntent().getStringExtra("searchdata");
			searchEdit.setText(initialSearch);
		}
		//显示历史搜索
		if(!"".equals(PrefsUtil.getString2("history_search"))){
			historyTitle.setVisibility(View.VISIBLE);
			// An empty preference skips the history section entirely. Otherwise the title is shown
			// and each stored entry becomes one chip.
			historyList=CommonUtil2.splitToList(PrefsUtil.getString2("history_search"));
			historyViews=new TextView[historyList.size()];
			for(int i=0;i<historyList.size();i++){
				TextView rt=new TextView(this);
				rt.setGravity(Gravity.CENTER_VERTICAL);
				rt.setTextColor(Color.parseColor("#434343"));
				rt.setTextSize(14);
				rt.setBackgroundResource(R.drawable.yxt_search_item_frame);
				// Padding is in pixels: 40 on the left and right, 20 on the top and bottom.
				rt.setPadding(40, 20, 40, 20);
				historyViews[i]=rt;
				historyViews[i].setText((CharSequence) historyList.get(i));
				// Each chip is tagged with its index into historyList, and every chip gets a
				// listener of the same type.
				historyViews[i].setTag(i);
				historyViews[i].setOnClickListener(new FoodMallSearchItemClickListener(this));
				historyGroup.addView(historyViews[i]);
			}
		}
	}
	
	public void initViews(){
		searchEdit=(EditText) findViewById(R.id.search_edit);
		cancelLayout=(LinearLayout) findViewById(R.id.cancel_layout);
		cancelLayout.setOnClickListener(this);
		
		historyGroup=(SearchPopViewGroup) findViewById(R.id.history_search_group);
		allSearchGroup=(SearchPopViewGroup) findViewById(R.id.all_search_group);
		
		historyTitle=(LinearLayout) findViewById(R.id.history_search_title);
		allSearchTitle=(LinearLayout) findViewById(R.id.all_search_title);
		
		searchEdit.setOnFocusChangeListener(new FoodMallSearchFocusListener(this));
		searchEdit.addTextChangedListener(new FoodMallSearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new FoodMallSearchEditorActionListener(this));
		deleteButton = (ImageView) findViewById(R.id.delete_button);
		deleteButton.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back is handled when the key is released and the event is consumed by returning true, so
		// the default back handling does not also run.
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.yxt_activity_anim_in, R.anim.yxt_activity_anim_out);
			ret = true;
			break;
		default:
			ret = super.onKeyUp(keyCode, event);
			break;
		}
		return ret;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_button:
			if(searchEdit!=null){
				// Clearing the box also puts focus back on it so typing can go on.
				searchEdit.setText("");
				searchEdit.requestFocus();
			}
			break;
		case R.id.cancel_layout:
			finish();
			overridePendingTransition(R.anim.yxt_activity_anim_in, R.anim.yxt_activity_anim_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_search_layout);
		// initViews must run first, because needsActivityRegistration writes into searchEdit and
		// the history views it binds.
		initViews();
		needsActivityRegistration();
		loadPeopleSearch();
	}
}
