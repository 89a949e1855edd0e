/*
 * Runs the search screen. onCreate binds the views, builds clickable history tags from the
 * "history_search" preference, and then requests the people-search list. The edit field's focus,
 * text and editor-action listeners are separate classes; updateDeleteButton shows the clear button
 * only while the field has focus and non-blank text. Both the cancel area and the back key finish
 * with the same animation pair.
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

public class SearchActvity extends BaseActivity implements View.OnClickListener {
    EditText searchEdit;
    LinearLayout cancelLayout;
    SearchPopViewGroup historySearchGroup;
    SearchPopViewGroup allSearchGroup;
    private TextView[] historyViews;
    private LinearLayout historySearchTitle;
    LinearLayout allSearchTitle;
    TextView[] searchResultViews;
    ImageView deleteButton;
    String keyword;
    List<String> historyList = new ArrayList();
    List<String> allList = new ArrayList();

    /**
     * Does nothing when the field is null or unfocused. Text that is only whitespace counts as
     * empty. INVISIBLE keeps the button's layout space, so the row does not shift.
     */
    final void updateDeleteButton() {
        if (null != searchEdit && searchEdit.hasFocus()) {
            if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadPeopleSearchList() {
        // Overwrites the shared requestParams inherited from BaseActivity with an empty object
        // before the request.
        requestParams = new JSONObject();
        new PeopleSearchCallback(this).request("getPeopleSearchList", requestParams);
    }

    /**
     * Must run after initViews, which assigns historySearchTitle and historySearchGroup. It does
     * nothing when the preference is empty. Otherwise it splits the stored string with
     * CommonUtil2.splitToList and adds one styled TextView per entry.
     */
    public void needsActivityRegistration() {
        if (!"".equals(PrefsUtil.getString2("history_search"))) {
            historySearchTitle.setVisibility(View.VISIBLE);
            historyList = CommonUtil2.splitToList(PrefsUtil
                    .getString2("history_search"));
            historyViews = new TextView[historyList.size()];
            for (int i = 0; i < historyList.size(); i++) {
                TextView tabView = new TextView(this);
                tabView.setGravity(Gravity.CENTER_VERTICAL);
                tabView.setTextColor(Color.parseColor("#434343"));
                tabView.setTextSize(14);
                tabView.setBackgroundResource(R.drawable.yxt_search_item_frame);
                tabView.setPadding(40, 20, 40, 20);
                historyViews[i] = tabView;
                historyViews[i].setText((CharSequence) historyList.get(i));
                // The tag holds the entry's index in historyList, so the shared click listener can
                // tell which entry was tapped.
                historyViews[i].setTag(i);
                historyViews[i].setOnClickListener(new SearchHistoryClickListener(this));
                historySearchGroup.addView(historyViews[i]);
            }
        }
    }


    /**
     * Looks up the views and attaches the edit-field and button listeners; it must run after
     * setContentView.
     */
    public void initViews() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        cancelLayout = (LinearLayout) findViewById(R.id.cancel_layout);
        cancelLayout.setOnClickListener(this);
        historySearchGroup = (SearchPopViewGroup) findViewById(R.id.history_search_group);
        allSearchGroup = (SearchPopViewGroup) findViewById(R.id.all_search_group);
        historySearchTitle = (LinearLayout) findViewById(R.id.history_search_title);
        allSearchTitle = (LinearLayout) findViewById(R.id.all_search_title);
        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        deleteButton = (ImageView) findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_button:
                if (null != searchEdit) {
                    // Clearing the text and then requesting focus lets the user type straight
                    // away.
                    searchEdit.setText("");
                    searchEdit.requestFocus();
                }
                break;

            case R.id.cancel_layout:
                finish();
                overridePendingTransition(R.anim.yxt_activity_anim_in,
                        R.anim.yxt_activity_anim_out);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_search_layout);

        initViews();
        needsActivityRegistration();
        loadPeopleSearchList();

    }

    /**
     * Handles the back key on key-up, finishing with the same animations as the cancel area. Every
     * other key goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.yxt_activity_anim_in,
                        R.anim.yxt_activity_anim_out);
                result = true;
                break;
            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
