/*
 * Shows the logged-in user's shopping cart, where items can be selected one by one, selected all
 * at once or deleted, and a bottom popup can list stores. Each onResume leaves edit mode and
 * clears every selection, then reloads the cart if the user is logged in or shows the login prompt
 * layout if not. Selection is kept in two places, the selected flag on each CartSaleItem in
 * cartAdapter.items and the Integer positions in selectedItems, and onClick updates both together.
 * Two broadcast receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.CartGoodsAdapter2;
import com.teltenex.app.adapter.HomeCartCooperAdapter;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the delete, select-all and per-item select taps; the other buttons use separate listener
 * objects.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
	ListView listView;
	LinearLayout emptyLayout, emptyLoginLayout;
	private LinearLayout selectAllRow;

	private LayoutInflater inflater;
	private View popupView;
	private ListView popupList;
	PopupWindow cartPopup;
	private LinearLayout mainLayout;
	private HomeCartCooperAdapter popupAdapter;
	RelativeLayout submitLayout, selectAllLayout;
	public RelativeLayout mainActivity;
	ImageView selectAllIcon;
	private TextView deleteButton;
    /**
     * Displayed through CommonUtil2.formatCents; initViews formats it before any cart loads, so
     * the first text shows 0.
     */
    public int totalPrice;
    int count;
	private TextView submitButtonUnused;
	TextView totalPriceText;
	private TextView loginButton;
	List cartItems = new ArrayList();
	List<CartStore> popupItems = new ArrayList();
    /**
     * Adapter positions, as Integer, of the selected rows, kept in step with each item's selected
     * flag by onClick.
     */
    List selectedItems = new ArrayList();
    List pendingItems = new ArrayList();
	/**
	 * Boxed edit-mode flag, reset to false on every onResume.
	 */
	Boolean editing = false;
	CartGoodsAdapter2 cartAdapter;
    TwoButtonDialog dialog;
    /**
     * Drives the select-all icon; tapping a single item does not change it.
     */
    public boolean allSelected = false;

	private void initViews() {
		initTitle("购物车");
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		submitLayout = (RelativeLayout) findViewById(R.id.account_submit_layout);


		listView = (ListView) findViewById(R.id.lstv);
		// cartAdapter was created by initAdapter, which onCreate runs before this.
		listView.setAdapter(cartAdapter);

		submitButtonUnused = (TextView) findViewById(R.id.account_submit);
		submitButtonUnused.setOnClickListener(new CartActionClickListener(this));
		totalPriceText = (TextView) findViewById(R.id.original_price);
		totalPriceText.setText("￥"+CommonUtil2.formatCents(totalPrice));
		
		deleteButton = (TextView) findViewById(R.id.delete);
		deleteButton.setOnClickListener(this);
		selectAllLayout = (RelativeLayout) findViewById(R.id.select_all);
		selectAllLayout.setOnClickListener(this);
		selectAllRow = (LinearLayout) findViewById(R.id.select_all_lv);
		selectAllRow.setOnClickListener(this);
		selectAllIcon = (ImageView) findViewById(R.id.select_all_iv);

		setBackButtonVisible(true);
		setMenuText("编辑");
		setMenuClickListener(new CartEditClickListener2(this));

		emptyLoginLayout = (LinearLayout)findViewById(R.id.empty_onlogin_layout);
		loginButton = (TextView) findViewById(R.id.empty_onlogin_btn);
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		mainActivity = (RelativeLayout) findViewById(R.id.main_activity);
	}

	private void initAdapter() {
		// quantityWatcher is a field initialiser, so it already exists when onCreate calls this.
		cartAdapter = new CartGoodsAdapter2(this, R.layout.yxt_shopping_cart_list_item, quantityWatcher, this);
		cartAdapter.setItems(cartItems);
	}

	final void loadCart() {
		// Sends requestParams as it stands, since nothing in this class sets it.
		new ShoppingCartLoadCallback(this).request("getShoppingCartListNew_dd", requestParams);
	}
	
	public void needsActivityRegistration() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Builds a new popup, list and adapter on every call, with popupItems as the data.
		popupView = inflater.inflate(R.layout.yxt_home_cart_submit_popwindow, null);
		popupList = (ListView) popupView.findViewById(R.id.home_cart_list);
		popupAdapter = new HomeCartCooperAdapter(this, R.layout.yxt_home_cart_submit_list_item_layout);
		popupAdapter.setItems(popupItems);				
		popupList.setAdapter(popupAdapter);

		cartPopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		cartPopup.setBackgroundDrawable(new BitmapDrawable());
		cartPopup.setFocusable(true);
		cartPopup.setAnimationStyle(R.style.AnimBottom);
		// Shown at the bottom of mainLayout while the window behind it is dimmed to half opacity.
		cartPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);

		setWindowAlpha(0.5f);
		cartPopup.setOnDismissListener(new CartDismissListener(this));
		
	}
	
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// alpha runs from 0.0 (transparent) to 1.0 (opaque), so 0.5 dims the page behind the
		// popup.
		lp.alpha = alpha;// [0.0-1.0]
		getWindow().setAttributes(lp);
	}

    TextWatcher quantityWatcher = new QuantityWatcher(this);
	/**
	 * Created with the activity and registered in onCreate for the action strings given there.
	 */
	BroadcastReceiver cartReceiver  = new CartRefreshReceiver2(this);
	BroadcastReceiver homeCartReceiver  = new CartDismissReceiver(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from request code 1 closes the cart too and hands result 2 to the screen
		// that opened it.
		if (requestCode == 1 && resultCode == 1)  {
			setResult(2);
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.delete:
			// With nothing selected, a delete tap does nothing; otherwise a confirmation dialog is
			// shown first.
			if (selectedItems.size()!=0) {
				dialog = new TwoButtonDialog(this);
				dialog.show();
	            dialog.setMessage("主人~您真的忍心抛弃我吗  T.T");
	        	dialog.initLeftButton(getString(R.string.no), new CartPopupCloseListener(this));
	        	dialog.initRightButton(getString(R.string.yes), new CartDeleteClickListener2(this));
			}
			break;
		case R.id.select_all_lv: 
			if (!allSelected) {
				allSelected = true;
				selectAllIcon.setBackgroundResource(R.drawable.yxt_y_progress_icon_finish);
				// selectedItems holds adapter positions. It is cleared first and then every index is
				// added, so indices already selected one by one are not added a second time.
				selectedItems.clear();
				for (int i=0;i<cartAdapter.items.size();i++) {
					((CartSaleItem) cartAdapter.items.get(i)).selected = true;
					selectedItems.add(i);
				}
			} else {
				allSelected = false;
				selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
				selectedItems.clear();
				for (int i=0;i<cartAdapter.items.size();i++) {
					((CartSaleItem) cartAdapter.items.get(i)).selected = false;
				}
			}
			cartAdapter.notifyDataSetChanged();
			break;			
		case R.id.select_btn_lv:
			// The row's position is stored on the tapped view as an Integer tag.
			int position = (Integer) v.getTag(); 
			if (((CartSaleItem) cartAdapter.items.get(position)).selected) {
				((CartSaleItem) cartAdapter.items.get(position)).selected = false;
				// The loop runs backwards, so removing an element does not skip the one after it and
				// every copy of the same position is removed.
				for (int i=selectedItems.size()-1; i>=0; i--) {
					if (((Integer)selectedItems.get(i)).equals(position)) {
						selectedItems.remove(i);
					}
				}
			} else {
				((CartSaleItem) cartAdapter.items.get(position)).selected = true;
				selectedItems.add(position);
			}
			// The icon follows allSelected only, and this branch never changes that flag.
			if (allSelected) {
				selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_select);
			} else {
				selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
			}
			cartAdapter.notifyDataSetChanged();			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_shopping_cart_activity);
		// initAdapter must come before initViews, which binds cartAdapter to the list.
		initAdapter();
		initViews();

        IntentFilter filter = new IntentFilter("com.teltenex.app.adapter.GoodsAdapter");
        // Each registration here is paired with an unregisterReceiver call in onDestroy.
        registerReceiver(cartReceiver, filter);

        IntentFilter homeCartFilter = new IntentFilter("HomeCartSubmitAdapter");
        registerReceiver(homeCartReceiver, homeCartFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(cartReceiver);
        unregisterReceiver(homeCartReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Edit mode and all selections are dropped whenever the screen comes back into view.
		editing = false;
		setMenuText("编辑");
		selectAllLayout.setVisibility(View.GONE);
		allSelected = false;
		selectedItems.clear();
		selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
		// When the user is logged out, no request is made, and the login prompt replaces the cart
		// layout.
		if (LoginManager.isLoggedIn()) {
			loadCart();
		} else {
			emptyLoginLayout.setVisibility(View.VISIBLE);
			mainActivity.setVisibility(View.GONE);
		}
	}
}
