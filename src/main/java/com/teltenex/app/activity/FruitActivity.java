/*
 * Shows a goods list that can be paged, sorted and filtered, with a category drop-down and a
 * search box; it appears only when LoginManager reports a logged-in user, and otherwise an empty
 * layout with a login button shows instead. Every load builds a new JSONObject in the shared
 * params field from the current filter state and passes it to a callback object built with this
 * activity. initViews must run first, because every later step uses the views it looks up.
 * onCreate registers a broadcast receiver and onDestroy unregisters it. onResume decides whether
 * to keep the list, reload it or do the first load.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.CategoryExpandableAdapter;
import com.teltenex.app.adapter.FruitAdapter;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PrefsUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FruitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with "yes" in onResume to skip a reload; onResume refreshes it from the stored
     * "isDetailBack" preference unless it holds the empty string, in which case the preference is
     * never read into it again.
     */
    public String isDetailBack = "no";

    public RelativeLayout mainLayout;
    RelativeLayout searchFrame;
    public RelativeLayout mainActivityLayout;
    public FruitAdapter goodsAdapter;
    public PullToRefreshListView listView;
    LinearLayout orderFlagLayout;
    ExpandableListView sortList;
    CategoryExpandableAdapter sortAdapter;
    // search
    TextView searchText;
    EditText searchEdit;
    private LinearLayout searchLayout;
    private LinearLayout cancelLayout;
    ImageView deleteButton;

    /**
     * One-based page index sent as pageNum: loadItems(1) increments it before sending, while any
     * other flag and reloadItems reset it to 1, so a reload followed by two appends asks for page
     * 3.
     */
    int pageNum = 1;
    private static int PAGE_SIZE = 10;
    String defaultOrderFlag = "saleQuantity";
    String defaultOrderDesc = "desc";
    // search or goodstype
    private int searchCount = 0;
    List<CategoryGroup> searchResults = new ArrayList();
    /**
     * Replaced with a new object at the start of every load method, so it always holds the body of
     * the most recent request of any kind, including the goods-type request.
     */
    public JSONObject params = new JSONObject();
    // goodstypes
    List goodsTypes = new ArrayList();
    String goodsType;
    String goodsSecondType;
    /**
     * When true, goods requests filter by goodsName instead of the category; the delete button
     * sets it back to false.
     */
    boolean isSearching = false;

    // sort
    boolean searchFlag = false;
    boolean hasSecondType = false; // flag of having second level sort type

    private boolean noSearchResult = false;

    /**
     * Current ordering sent with every goods request; the three order tabs in onClick set the pair
     * to sort/desc, price/desc or price/asc.
     */
    private String orderByFlag = "sort";
    private String orderByDesc = "desc";
    // order by layouts
    private RelativeLayout orderFlag1;
    private RelativeLayout orderFlag2;
    private RelativeLayout orderFlag3;

    private TextView orderText1;
    private TextView orderText2;
    private TextView orderText3;

    private LinearLayout emptyLayout;
    private TextView emptyLoginBtn;
    TextView cartNumText;
    private FrameLayout cartLayout;
    private LinearLayout noticeLayout;
    private ImageView stickView;
    private LinearLayout leftBtnLayout;
    RelativeLayout leftLayout;
    String goodsName;
    /**
     * Lets the first onResume after onCreate skip reloadItems, because onCreate has already
     * requested the goods types when the user is logged in.
     */
    private boolean isFirstResume = true;
    int scrollPosition = 0;
    boolean scrollFlag = false;

    /**
     * Looks up the views and attaches their listeners; onCreate calls it right after
     * setContentView. The goods list pulls only from the end, so only a pull past the last row
     * triggers FruitRefreshListener.
     */
    private void initViews() {
        // init search text
        searchText = (TextView) findViewById(com.teltenex.app.R.id.search_text);
        // init search view
        searchFrame = (RelativeLayout) findViewById(com.teltenex.app.R.id.search_frame);
        searchLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.search_layout);
        searchLayout.setOnClickListener(this);
        cancelLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.cancel_layout);
        cancelLayout.setOnClickListener(this);
        mainLayout = (RelativeLayout) findViewById(com.teltenex.app.R.id.main_layout);
        mainActivityLayout = (RelativeLayout) findViewById(com.teltenex.app.R.id.main_activity);
        orderFlagLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.order_flag_layout);
        // init goods list
        listView = (PullToRefreshListView) findViewById(com.teltenex.app.R.id.lstv);
        deleteButton = (ImageView) findViewById(com.teltenex.app.R.id.delete_button);
        deleteButton.setOnClickListener(this);
        // init notice layout
        noticeLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.notice_layout);
        noticeLayout.setOnClickListener(this);
        // init stick view
        stickView = (ImageView) findViewById(com.teltenex.app.R.id.stick);
        stickView.setOnClickListener(this);
        searchEdit = (EditText) findViewById(com.teltenex.app.R.id.search_edit);
        // search edit text
        searchEdit.setOnFocusChangeListener(new FruitSearchFocusListener(this));
        // edittext listener,used to implement search box function
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new FruitSearchActionListener(this));
        listView.setOnItemClickListener(new FruitItemClickListener(this));
        leftBtnLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.left_btn_layout);
        leftBtnLayout.setOnClickListener(new FruitFinishClickListener(this));
        leftLayout = (RelativeLayout) findViewById(com.teltenex.app.R.id.left_layout);
        // order by layouts
        orderFlag1 = (RelativeLayout) findViewById(com.teltenex.app.R.id.order_flag1);
        orderFlag1.setOnClickListener(this);
        orderFlag2 = (RelativeLayout) findViewById(com.teltenex.app.R.id.order_flag2);
        orderFlag2.setOnClickListener(this);
        orderFlag3 = (RelativeLayout) findViewById(com.teltenex.app.R.id.order_flag3);
        orderFlag3.setOnClickListener(this);
        orderText1 = (TextView) findViewById(com.teltenex.app.R.id.order_text1);
        orderText2 = (TextView) findViewById(com.teltenex.app.R.id.order_text2);
        orderText3 = (TextView) findViewById(com.teltenex.app.R.id.order_text3);
        goodsAdapter = new FruitAdapter(this, com.teltenex.app.R.layout.yxt_goods_list_item, this);
        goodsAdapter.setBackToTopView(stickView);
        listView.setAdapter(goodsAdapter);
        listView.setMode(Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new FruitRefreshListener(this));
        // set drop type adapter
        sortAdapter = new CategoryExpandableAdapter(this, com.teltenex.app.R.layout.yxt_type_drop_item,
                com.teltenex.app.R.layout.yxt_drop_second_list_item);
        emptyLayout = (LinearLayout) findViewById(com.teltenex.app.R.id.empty_layout);
        emptyLoginBtn = (TextView) findViewById(com.teltenex.app.R.id.empty_onlogin_btn);
        emptyLoginBtn.setOnClickListener(new FruitLoginClickListener(this));
        cartNumText = (TextView) findViewById(com.teltenex.app.R.id.shopping_cart_num);

        cartLayout = (FrameLayout) findViewById(com.teltenex.app.R.id.shopping_cart_layout);
        cartLayout.setOnClickListener(new FruitCartClickListener(this));
    }

    /**
     * Shows the clear button only while the search box has focus and holds text that is non-blank
     * after trimming ("  " gives INVISIBLE, "ap" gives VISIBLE); without focus the button keeps
     * whatever visibility it had.
     */
    final void updateDeleteButton() {
        if (searchEdit != null) {
            if (searchEdit.hasFocus()) {
                String searchEditContent = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(searchEditContent)) {
                    deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // init type drop down menu and search view
    private void initSortViews() {
        // go to server to get type data
        loadGoodsTypes();
        // init type drop menu
        initSortList();
    }

    // init type list view
    private void initSortList() {
        // init type list view
        sortList = (ExpandableListView) findViewById(com.teltenex.app.R.id.sort_list);
        sortList.setAdapter(sortAdapter);
        sortList.setOnGroupExpandListener(new FruitGroupExpandListener(this));

        // second level sort list item click listener
        sortList.setOnChildClickListener(new FruitChildClickListener(this));
    }

    /**
     * Updates the cart badge: a logged-in user triggers a cart-list request handled by
     * FruitSelectNumCallback, and otherwise the badge shows 0. It sends requestParams, not the
     * shared params field.
     */
    public void needsActivityRegistration() {
        if (LoginManager.isLoggedIn()) {
            new FruitSelectNumCallback(this).request("getShoppingCartListNew_dd",
                    requestParams);
        } else {
            cartNumText.setText(String.valueOf(0));
        }
    }

    /**
     * Builds a goods-list request from the current state and sends it through
     * FruitGoodsItemsCallback. An appendFlag of 1 asks for the next page (pageNum 1 becomes 2) and
     * keeps the rows already shown. Any other value resets pageNum to 1 and clears goodsAdapter
     * before the request goes out. In search mode goodsType is overwritten with the integer 1 and
     * goodsName is added; otherwise goodsSecondType is added only when hasSecondType is true.
     */
    public void loadItems(int appendFlag) {
        // request params
        params = new JSONObject();
        try {
            params.put("pageSize", PAGE_SIZE);
            params.put("goodsType", goodsType);
            params.put("orderByFlag", orderByFlag);
            params.put("orderByDesc", orderByDesc);

            if (!isSearching) {
                params.put("goodsType", goodsType);
                if (hasSecondType) {
                    params.put("goodsSecondType", goodsSecondType);
                }
            } else {
                params.put("goodsType", 1);
                params.put("goodsName", goodsName);
            }
            // to judge goods sort or search
            if (appendFlag == 1) {// append
                pageNum++;
                params.put("pageNum", pageNum);
            } else {// reload
                pageNum = 1;
                goodsAdapter.clear();
                params.put("pageNum", pageNum);
            }
            // The location is the same fixed string for every page and filter, unlike reloadItems,
            // which appends the category or the search term to it.
            params.put("location", "market_items$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // go to server get goods items
        new FruitGoodsItemsCallback(this).request("getItems_dd", params);
    }

    /**
     * Sends a request body supplied by the caller, adding only the current ordering, through
     * FruitGoodsListReloadCallback; the page and filters come from json unchanged. If json does
     * not parse, the empty object created first is sent without even the two order keys.
     */
    public void loadItemsFromJson(String json) {

        // request params
        params = new JSONObject();
        try {
            params = new JSONObject(json);
            params.put("orderByFlag", orderByFlag);
            params.put("orderByDesc", orderByDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // go to server get goods items
        new FruitGoodsListReloadCallback(this).request("getItems_dd", params);
    }

    /**
     * Requests the category list with a fixed location and cooperative_id. It also replaces
     * params, so afterwards params no longer holds the last goods request.
     */
    public void loadGoodsTypes() {
        // get goods type
        params = new JSONObject();
        try {
            params.put("location", "market_OrderTypeList$value$");
            params.put("cooperative_id", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new FruitGoodsTypeCallback(this).request("getGoodsTypeList_dd", params);
    }

    /**
     * Loads page 1 again through FruitGoodsListCallback. Unlike loadItems(0), it does not clear
     * goodsAdapter itself. Its location ends with the active filter: goodsSecondType when
     * hasSecondType is true, otherwise goodsType, or goodsName in search mode. For example,
     * goodsType "3" with no second type gives location market_classifyItems$value$3.
     */
    public void reloadItems() {
        pageNum = 1;
        // get goods items
        params = new JSONObject();
        try {
            params.put("pageSize", PAGE_SIZE);
            params.put("pageNum", pageNum);
            params.put("orderByFlag", orderByFlag);
            params.put("orderByDesc", orderByDesc);
            if (!isSearching) {
                params.put("goodsType", goodsType);
                if (!hasSecondType) {
                    params.put("location", "market_classifyItems$value$" + goodsType);
                } else {
                    params.put("location", "market_classifyItems$value$" + goodsSecondType);
                    params.put("goodsSecondType", goodsSecondType);
                }
            } else {
                params.put("goodsName", goodsName);
                params.put("location", "market_searchItems$value$" + goodsName);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new FruitGoodsListCallback(this).request("getItems_dd", params);
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    /**
     * on click listener
     */
    @Override
    public void onClick(View v) {
        // A click that CommonUtil2.isFastDoubleClick reports as too fast is dropped entirely.
        if (!CommonUtil2.isFastDoubleClick()) {
            switch (v.getId()) {
                case com.teltenex.app.R.id.left_btn_layout: // finish activity
                    PrefsUtil.putString2("secondPosition", "0");
                    finish();
                    break;
                // Each order tab sets the ordering pair, gives its own label the highlight colour
                // and dims the other two, then reloads page 1; the second and third tabs both
                // order by price, descending and ascending.
                case com.teltenex.app.R.id.order_flag1:
                    orderByFlag = "sort";
                    orderByDesc = "desc";
                    orderText1.setTextColor(Color.parseColor("#ff6c0d"));
                    orderText2.setTextColor(Color.parseColor("#aaaaaa"));
                    orderText3.setTextColor(Color.parseColor("#aaaaaa"));
                    reloadItems();
                    break;
                case com.teltenex.app.R.id.order_flag2:
                    orderByFlag = "price";
                    orderByDesc = "desc";
                    orderText1.setTextColor(Color.parseColor("#aaaaaa"));
                    orderText2.setTextColor(Color.parseColor("#ff6c0d"));
                    orderText3.setTextColor(Color.parseColor("#aaaaaa"));
                    reloadItems();
                    break;
                case com.teltenex.app.R.id.order_flag3:
                    orderByFlag = "price";
                    orderByDesc = "asc";
                    orderText1.setTextColor(Color.parseColor("#aaaaaa"));
                    orderText2.setTextColor(Color.parseColor("#aaaaaa"));
                    orderText3.setTextColor(Color.parseColor("#ff6c0d"));
                    reloadItems();
                    break;
                case com.teltenex.app.R.id.stick:
                    // Setting the same adapter again brings the list back to its top, after which
                    // the back-to-top image is hidden.
                    listView.setAdapter(goodsAdapter);
                    listView.scrollBy(0, 0);
                    stickView.setVisibility(View.GONE);
                    break;
                // The edit text is made focusable in touch mode before requestFocus so that the
                // focus request succeeds and the soft keyboard can open on it.
                case com.teltenex.app.R.id.search_layout:
                    // show search view instead of main layout
                    mainLayout.setVisibility(View.GONE);
                    searchFrame.setVisibility(View.VISIBLE);
                    // request foucus
                    searchEdit.setFocusable(true);
                    searchEdit.setFocusableInTouchMode(true);
                    searchEdit.requestFocus();
                    // show keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) searchEdit
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(searchEdit, 0);
                    break;
                case com.teltenex.app.R.id.delete_button:
                    // Leaves search mode and reloads the category list before clearing the text;
                    // setText("") also fires the text watcher, and requestFocus keeps the box
                    // active.
                    if (searchEdit != null) {
                        isSearching = false;
                        reloadItems();
                        searchEdit.setText("");
                        searchEdit.requestFocus();
                    }
                    break;
                // Hides the search frame without resetting isSearching, so the list keeps any
                // search filter; only searchText is cleared, not searchEdit.
                case com.teltenex.app.R.id.cancel_layout:
                    // dismiss search view,replace to main layout
                    searchFrame.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    searchText.setText("");
                    break;
            }
        }

    }

    /**
     * Listens for the action named in onCreate's IntentFilter; it is registered in onCreate and
     * unregistered in onDestroy, so it lives as long as this activity.
     */
    BroadcastReceiver goodsReceiver = new FruitRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.teltenex.app.R.layout.yxt_fruit_activity);
        // get UI components
        initViews();
        // A logged-in user gets the category load and cart count right away and sees the main
        // layout; anyone else sees only the empty layout, and sortList stays null until a resume
        // while logged in calls initSortViews.
        if (LoginManager.isLoggedIn()) {
            initSortViews();
            emptyLayout.setVisibility(View.GONE);
            mainActivityLayout.setVisibility(View.VISIBLE);

            needsActivityRegistration();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mainActivityLayout.setVisibility(View.GONE);
        }
        IntentFilter filter = new IntentFilter("com.teltenex.app.adapter.GoodsAdapter");
        registerReceiver(goodsReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored detail-back flag so that the first resume of a later instance does not
        // skip its reload because of a stale "yes".
        PrefsUtil.putString2("isDetailBack", "no");
        // unregister receiver
        unregisterReceiver(goodsReceiver);
    }

    @Override
    public void onResume() {
        // Once this field is the empty string it is never refreshed from the preference; otherwise
        // the stored value replaces it on every resume.
        if (!"".equals(isDetailBack)) {
            isDetailBack = PrefsUtil.getString2("isDetailBack");
        }
        if (LoginManager.isLoggedIn()) {
            // if is from goods detail, don't reload data, use local data
            if ("yes".equals(isDetailBack)) {
                // A return from the detail page keeps the current rows, and both copies of the
                // flag go back to "no", so only that one resume skips the reload.
                PrefsUtil.putString2("isDetailBack", "no");
                isDetailBack = "no";
            } else { // reload data if not the first load
                // If onCreate started no loading, the types load here. Otherwise the first resume
                // skips the reload. Later resumes reload page 1.
                if (sortList == null) {
                    initSortViews();
                    isFirstResume = false;
                } else if (isFirstResume) {
                    isFirstResume = false;
                } else {
                    reloadItems();
                }
            }
            // The cart badge is refreshed on every resume while logged in, after any list load has
            // been started.
            needsActivityRegistration();
            emptyLayout.setVisibility(View.GONE);
            mainActivityLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mainActivityLayout.setVisibility(View.GONE);
        }
        // The stored phone works as a session marker: when it is non-empty and differs from
        // UserInfo.getPhone(), it is updated to the current phone and the page closes. An empty
        // marker never closes the page.
        String old_ping = PrefsUtil.getString2("old_ping");
        // close this page when the stored user differs from the current one
        if (!old_ping.equals("")
                && !old_ping.equals(UserInfo.getPhone())) {
            PrefsUtil.putString2("old_ping", UserInfo.getPhone());
            finish();
        }
        // super.onResume still runs last, even after finish() has just been called.
        super.onResume();
    }

}
