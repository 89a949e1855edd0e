/*
 * Shows the cart tab: a list of cart rows with per-row and select-all checkboxes, a confirm dialog
 * for deleting the selected rows, and a bottom popup listing stores. onCreate adds the page to
 * MainActivity.tabPages and builds the adapter before the views so the list can be bound. It also
 * registers two broadcast receivers. Selection state lives in three places that onClick keeps in
 * step: each CartSaleItem's selected flag, the selectedPositions index list and the allSelected
 * flag behind the select-all icon. needsActivityRegistration resets that state, then either
 * requests cart data or shows the login prompt.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.adapter.CartGoodsAdapter;
import com.teltenex.app.adapter.HomeCartCooperAdapter;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeCartActivity extends BaseActivity implements View.OnClickListener, TabPage {
    LinearLayout emptyLayout;

    LinearLayout mainLayout;

    LinearLayout emptyOnLoginLayout;

    public RelativeLayout mainActivityLayout;

    private TextView emptyLoginButton;

    RelativeLayout submitLayout;

    ListView listView;

    private TextView submitButton;

    TextView originalPriceText;

    private TextView deleteText;

    RelativeLayout selectAllLayout;

    ImageView selectAllIcon;

    private LinearLayout selectAllLv;

    private View statusView;

    private RelativeLayout titleLayout;

    CartGoodsAdapter cartAdapter;

    int totalPrice;

    TwoButtonDialog confirmDialog;

    PopupWindow popupWindow;

    private View popupView;

    private LayoutInflater inflater;

    private ListView popupListView;

    private HomeCartCooperAdapter submitAdapter;

    /**
     * Cart rows handed to cartAdapter in initAdapter; onClick reads them back through
     * cartAdapter.items and casts each one to CartSaleItem.
     */
    List goodsList = new ArrayList();

    /**
     * Store entries listed by the submit popup's adapter, built in showSubmitPopup.
     */
    List<CartStore> submitGoodsList = new ArrayList();

    /**
     * Indices into cartAdapter.items of the rows whose selected flag is set; the delete button
     * does nothing while this is empty.
     */
    List<Integer> selectedPositions = new ArrayList();

    /**
     * Amount shown in originalPriceText when the views are built; it starts at 0.
     */
    public int totalCents = 0;

    Drawable statusBackground;

    Drawable titleBackground;

    Boolean editMode = false;

    List unusedList = new ArrayList();

    /**
     * Decides which select-all icon is shown; it is recomputed from every row's flag after each
     * single-row toggle.
     */
    public boolean allSelected = false;

    TextWatcher textWatcher = new CartTextWatcher(this);

    /**
     * Registered in onCreate for the "com.teltenex.app.adapter.GoodsAdapter" action.
     */
    BroadcastReceiver goodsReceiver = new CartRefreshReceiver(this);

    /**
     * Registered in onCreate for the "HomeCartSubmitAdapter" action.
     */
    BroadcastReceiver submitReceiver = new CartDialogDismissReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_home_cart_activity);
        // Adds this page to the static MainActivity.tabPages list of TabPage instances.
        MainActivity.tabPages.add(this);
        // initAdapter must run before initViews, because initViews hands cartAdapter to the
        // ListView; the other order would bind a null adapter.
        this.initAdapter();
        this.initViews();

        // Receivers are registered here and unregistered in onDestroy.
        IntentFilter intentFilter1 = new IntentFilter("com.teltenex.app.adapter.GoodsAdapter");
        registerReceiver(this.goodsReceiver, intentFilter1);

        IntentFilter intentFilter2 = new IntentFilter("HomeCartSubmitAdapter");
        registerReceiver(this.submitReceiver, intentFilter2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.goodsReceiver);
        unregisterReceiver(this.submitReceiver);
    }

    private void initViews() {
        this.initTitle("购物车");

        this.mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.empty_layout);
        this.submitLayout = (RelativeLayout) this.findViewById(R.id.account_submit_layout);
        this.listView = (ListView) this.findViewById(R.id.lstv);
        this.listView.setAdapter(this.cartAdapter);

        this.submitButton = (TextView) this.findViewById(R.id.account_submit);
        this.submitButton.setOnClickListener(new CartEditClickListener(this));

        this.originalPriceText = (TextView) this.findViewById(R.id.original_price);
        // The price label is set once here from totalCents, which is still 0 at this point.
        this.originalPriceText.setText("\uffe5" + CommonUtil2.formatCents(this.totalCents));

        this.deleteText = (TextView) this.findViewById(R.id.delete);
        this.deleteText.setOnClickListener(this);

        this.selectAllLayout = (RelativeLayout) this.findViewById(R.id.select_all);
        this.selectAllLayout.setOnClickListener(this);

        this.selectAllLv = (LinearLayout) this.findViewById(R.id.select_all_lv);
        this.selectAllLv.setOnClickListener(this);

        this.selectAllIcon = (ImageView) this.findViewById(R.id.select_all_iv);

        // The cart is a tab page, so the title's back button is hidden and the menu slot starts as
        // the edit toggle.
        this.setBackButtonVisible(false);
        this.setMenuText("编辑");
        this.setMenuClickListener(new CartEditToggleListener(this));

        this.emptyOnLoginLayout = (LinearLayout) this.findViewById(R.id.empty_onlogin_layout);

        this.emptyLoginButton = (TextView) this.findViewById(R.id.empty_onlogin_btn);
        this.emptyLoginButton.setOnClickListener(new CartLoginClickListener(this));
        this.mainActivityLayout = (RelativeLayout) this.findViewById(R.id.main_activity);

        this.statusView = this.findViewById(R.id.status_view);
        // Both backgrounds are kept so that needsActivityRegistration can reset their alpha to
        // full opacity.
        this.statusBackground = this.statusView.getBackground();
        this.titleLayout = (RelativeLayout) this.findViewById(R.id.shopping_cart_title);
        this.titleBackground = this.titleLayout.getBackground();

        // 通过反射读取系统状态栏高度，失败时为 0
        int result = 0;
        try {
            // Reads the framework's status_bar_height id by reflection; any failure is caught and
            // leaves result at 0.
            Class localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int i = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            result = getResources().getDimensionPixelSize(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.view.ViewGroup.LayoutParams lp = this.statusView.getLayoutParams();
        // If the lookup failed, the height is 0, so the status view then takes no room.
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: if the framework resolves status_bar_height to 72 px, the status view becomes
        // full width and 72 px tall, sitting above the title bar.
        lp.height = result;
        this.statusView.setLayoutParams(lp);
        this.statusView.invalidate();
    }

    private void initAdapter() {
        this.cartAdapter = new CartGoodsAdapter(this, R.layout.yxt_shopping_cart_list_item, this.textWatcher, this);
        this.cartAdapter.setItems(this.goodsList);
    }

    final void requestCartData() {
        // Fetches the cart list through CartListResponseHandler, which is given this activity,
        // using the "getShoppingCartListNew_dd" request name and requestParams.
        new CartListResponseHandler(this).request("getShoppingCartListNew_dd", requestParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // With no selected rows there is nothing to delete, so no dialog opens.
                if (this.selectedPositions.size() == 0) {
                    return;
                }
                // A new dialog is built on each press; its left button is wired to
                // CartDismissClickListener and its right button to CartDeleteClickListener.
                this.confirmDialog = new TwoButtonDialog(this);
                this.confirmDialog.show();
                this.confirmDialog.setMessage("主人~您真的忍心抛弃我吗  T.T");
                this.confirmDialog.initLeftButton(getString(R.string.no), new CartDismissClickListener(this));
                this.confirmDialog.initRightButton(getString(R.string.yes), new CartDeleteClickListener(this));
                break;
            case R.id.select_all_lv:
                CartSaleItem saleItem;
                // Select-all works from the allSelected flag: when false, it marks every row and
                // fills selectedPositions; when true, it unmarks every row and empties the list.
                if (!this.allSelected) {
                    this.allSelected = true;
                    this.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_progress_icon_finish);
                    // Selecting all clears the list first, then records every index once.
                    this.selectedPositions.clear();
                    for (int i = 0; i < this.cartAdapter.items.size(); i++) {
                        saleItem = (CartSaleItem) this.cartAdapter.items.get(i);
                        saleItem.selected = true;
                        this.selectedPositions.add(i);
                    }
                } else {
                    this.allSelected = false;
                    this.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
                    // Clearing the list up front leaves selectedPositions empty however it was
                    // filled before.
                    this.selectedPositions.clear();
                    for (int i = 0; i < this.cartAdapter.items.size(); i++) {
                        saleItem = (CartSaleItem) this.cartAdapter.items.get(i);
                        saleItem.selected = false;
                    }
                }
                // notifyDataSetChanged redraws the rows so that each checkbox follows its item's
                // selected flag.
                this.cartAdapter.notifyDataSetChanged();
                break;
            case R.id.select_btn_lv:
                // The row index comes from the clicked view's tag. It must be an Integer within
                // the bounds of cartAdapter.items, or the cast or the lookup throws.
                int position = (Integer) v.getTag();
                CartSaleItem selectItem = (CartSaleItem) this.cartAdapter.items.get(position);
                if (selectItem.selected) {
                    selectItem.selected = false;

                    // The loop runs backwards, so removing an element does not skip the one after
                    // it and every copy of the position is removed.
                    for (int i = this.selectedPositions.size() - 1; i >= 0; i--) {
                        if (((Integer) this.selectedPositions.get(i)).equals(position)) {
                            this.selectedPositions.remove(i);
                        }
                    }
                } else {
                    selectItem.selected = true;
                    // No duplicate check is needed here, because a row is only added when its flag
                    // was false.
                    this.selectedPositions.add(position);
                }
                // allSelected is rebuilt from scratch: it starts true and any unselected row
                // clears it. Example: with 3 rows and rows 0 and 2 selected, tapping row 1 adds 1,
                // all flags are true and the select icon shows. Tapping row 1 again removes it and
                // brings back the unselect icon.
                this.allSelected = true;
                // With no rows the loop never runs, so allSelected stays true.
                for (int i = 0; i < this.cartAdapter.items.size(); i++) {
                    CartSaleItem item = (CartSaleItem) this.cartAdapter.items.get(i);
                    if (!item.selected) {
                        allSelected = false;
                    }
                }

                if (allSelected) {
                    this.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_select);
                } else {
                    this.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
                }
                this.cartAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void needsActivityRegistration() {
        // Restores both backgrounds to full opacity, 255 of 255.
        this.statusBackground.setAlpha(255);
        this.titleBackground.setAlpha(255);
        // Each time the page is shown again, edit mode, the select-all bar and selectedPositions
        // are reset.
        this.editMode = false;
        this.setMenuText("编辑");
        this.selectAllLayout.setVisibility(View.GONE);
        this.allSelected = false;
        this.selectedPositions.clear();
        this.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);

        // A logged-in user gets a fresh cart request; otherwise the login prompt replaces the main
        // content.
        if (LoginManager.isLoggedIn()) {
            requestCartData();
        } else {
            this.emptyOnLoginLayout.setVisibility(View.VISIBLE);
            this.mainActivityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPageRefresh() {
    }

    public void showSubmitPopup() {
        // Each call inflates a new popup view, adapter and PopupWindow, so the list reflects
        // submitGoodsList as it is at that moment.
        this.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.yxt_home_cart_submit_popwindow, null);
        this.popupListView = (ListView) this.popupView.findViewById(R.id.home_cart_list);
        this.submitAdapter = new HomeCartCooperAdapter(this, R.layout.yxt_home_cart_submit_list_item_layout);
        this.submitAdapter.setItems(submitGoodsList);
        this.popupListView.setAdapter(this.submitAdapter);

        // The window spans the full width, wraps its content height and takes focus; it is shown
        // at the bottom of the window that holds mainLayout.
        this.popupWindow = new PopupWindow(this.popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(R.style.AnimBottom);
        this.popupWindow.showAtLocation(this.mainLayout, Gravity.BOTTOM, 0, 0);

        // 通知界面背景变暗
        Intent intent = new Intent("BackgroundAction");
        intent.putExtra("bgAlpha", 0.5f);
        this.sendBroadcast(intent);

        // CartPopupDismissListener, given this activity, handles the popup's dismissal.
        this.popupWindow.setOnDismissListener(new CartPopupDismissListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 1 is acted on: this activity then returns
        // result code 2 to its own caller and closes. Any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                this.setResult(2);
                finish();
            }
        }
    }
}
