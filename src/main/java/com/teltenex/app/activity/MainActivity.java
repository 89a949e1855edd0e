/*
 * Hosts the app's four bottom tabs: it starts the home, service, cart and account activities
 * inside a LocalActivityManager and shows each one's window decor view as a page of a
 * CycleBaseViewPager. Tab clicks go through TabClickListener and page changes through
 * TabPageChangeListener, and selectTab marks the matching icon. The static tabPages list is filled
 * by embedded pages that add themselves, and currentTab picks which of them receives forwarded
 * activity results and resume refreshes. Three broadcast receivers registered in onCreate update
 * the cart badge and window alpha. They are unregistered in onDestroy, where the embedded
 * activities are also destroyed.
 */
package com.teltenex.app.activity;

import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.teltenex.MApp;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.utils.PhotoHelper;
import com.teltenex.app.utils.SystemBarTintHelper;
import com.teltenex.app.view.CycleBaseViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Embedded pages add themselves here, as MineActivity does in its onCreate. The list is
     * indexed by currentTab in onActivityResult and onResume.
     */
    public static List<TabPage> tabPages = new ArrayList();

    private LocalActivityManager localActivityManager = null;
    CycleBaseViewPager viewPager;
    int slideOffset = 0;
    int tabOffset;
    /**
     * Index of the shown tab, from 0 for home to 3 for account, in the same order the pages are
     * added in onCreate.
     */
    int currentTab = 0;
    List tabTitles = new ArrayList();
    List<View> tabViews;

    private List tabNames = new ArrayList();

    public TextView cartBadge;
    ImageView slideBar;
    int slideBarWidth;
    private TextView homeIcon, serviceIcon, cartIcon, mineIcon;

    public static Intent homeIntent = null;

    public static Intent serviceIntent = null;

    public static Intent cartIntent = null;

    public static Intent mineIntent = null;

    BroadcastReceiver goodsReceiver = new CartBadgeReceiver(this);

    BroadcastReceiver cartReceiver = new CartBadgeReceiverCopy(this);

    BroadcastReceiver backgroundReceiver = new BackgroundAlphaReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_new_main);
        PhotoHelper.create(this);
        MApp.getInstance2().setCurrentActivity(this);
        // The true flag tells the manager to keep at most one child activity resumed.
        // dispatchCreate passes the saved state on to the children.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        initTabButtons();
        initSlideBar();
        viewPager = (CycleBaseViewPager) findViewById(R.id.main_vp);
        // Publishes the pager through a static field of HomeActivity.
        HomeActivity.mainContainer2 = viewPager;
        tabViews = new ArrayList();

        // Pages are added in this order so that pager index 0 to 3 matches the indices passed to
        // TabClickListener and selectTab.
        homeIntent = new Intent(this, HomeActivity.class);
        tabViews.add(startTab("home", homeIntent));

        serviceIntent = new Intent(this, HomeServiceActivity.class);
        tabViews.add(startTab("service", serviceIntent));

        cartIntent = new Intent(this, HomeCartActivity.class);
        tabViews.add(startTab("homecart", cartIntent));

        mineIntent = new Intent(this, MineActivity.class);
        tabViews.add(startTab("Mine", mineIntent));
        viewPager.setAdapter(new MainPagerAdapter(this));
        // Page 0 is shown first, which matches the selectTab(0) already done in initSlideBar.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        initNetwork2();
        loadStartAdvice();
        // Each receiver listens on its own action string, and all three stay registered until
        // onDestroy unregisters them.
        IntentFilter intentFilter = new IntentFilter("com.teltenex.app.adapter.GoodsAdapter");
        registerReceiver(goodsReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("HomeCartActivity");
        registerReceiver(cartReceiver, intentFilter2);
        IntentFilter intentFilter3 = new IntentFilter("BackgroundAction");
        registerReceiver(backgroundReceiver, intentFilter3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //设置透明，可根据系统版本号设置相关透明度
            Window window = this.getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // ORs the translucent status flag into the current flags so that the window's other
            // flags are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);
        }
        SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
        tintHelper.setStatusBarVisible(true);
        tintHelper.setStatusBarResource(0);

    }

    /**
     * Starts the activity under the given id inside the local manager and returns its window's
     * decor view, which becomes one pager page.
     */
    private View startTab(String id, Intent intent) {
        return localActivityManager.startActivity(id, intent).getDecorView();
    }

    /**
     * Clears the selected state of all four tab icons and hides the menu, then selects only the
     * icon for the given index. An index outside 0 to 3 leaves no icon selected.
     */
    void selectTab(int tab) {
        View iconHome = findViewById(R.id.ic_tab_home);
        iconHome.setSelected(false);
        View iconService = findViewById(R.id.ic_tab_service);
        iconService.setSelected(false);
        View iconCart = findViewById(R.id.ic_tab_cart);
        iconCart.setSelected(false);
        View iconMine = findViewById(R.id.ic_tab_mine);
        iconMine.setSelected(false);
        setMenuVisible(false);
        switch (tab) {
            case 0:
                iconHome.setSelected(true);
                break;
            case 1:
                iconService.setSelected(true);
                break;
            case 2:
                iconCart.setSelected(true);
                break;
            case 3:
                iconMine.setSelected(true);
                break;
        }
    }

    private void initNetwork2() {
        Log.d("Temp", "HomeActivity initNetwork() -->> ");
        // Network setup runs on its own thread, so onCreate does not wait for it.
        NetworkInitThread networkInitThread = new NetworkInitThread(this);
        networkInitThread.start();

    }

    private void initTabButtons() {
        homeIcon = (TextView) findViewById(R.id.home_icon);
        serviceIcon = (TextView) findViewById(R.id.service_icon);
        cartIcon = (TextView) findViewById(R.id.cart_icon);
        mineIcon = (TextView) findViewById(R.id.mine_icon);
        // The text icon and the image icon of each tab get the same index, so tapping either one
        // selects the same page.
        homeIcon.setOnClickListener(new TabClickListener(this, 0));
        serviceIcon.setOnClickListener(new TabClickListener(this, 1));
        cartIcon.setOnClickListener(new TabClickListener(this, 2));
        mineIcon.setOnClickListener(new TabClickListener(this, 3));
        findViewById(R.id.ic_tab_home).setOnClickListener(new TabClickListener(this, 0));
        findViewById(R.id.ic_tab_service).setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.ic_tab_cart).setOnClickListener(new TabClickListener(this, 2));
        findViewById(R.id.ic_tab_mine).setOnClickListener(new TabClickListener(this, 3));
        // This badge is shown or hidden by needsActivityRegistration and by the cart receivers.
        cartBadge = (TextView) findViewById(R.id.shopping_cart_num);
    }

    private void initSlideBar() {
        slideBar = (ImageView) findViewById(R.id.SlideBar_Top);
        slideBarWidth = BitmapFactory.decodeResource(getResources(), R.drawable.slidebar).getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Centres the bar inside one quarter of the screen width, less 5 pixels. For example, a
        // 1080 px screen and a 60 px bar give (270 - 60 - 5) / 2 = 102 in integer division, so the
        // bar is shifted 102 px from the left.
        slideOffset = (metrics.widthPixels / 4 - slideBarWidth - 5) / 2;
        Matrix localMatrix = new Matrix();
        localMatrix.postTranslate(slideOffset, 0);
        slideBar.setImageMatrix(localMatrix);
        slideBar.invalidate();
        selectTab(0);
    }


    private void loadStartAdvice() {
        // Builds the request body in the inherited requestParams field. A failed put is ignored
        // and the request is still sent.
        requestParams = new JSONObject();
        try {
            requestParams.put("code", "5");
        } catch (Exception exception) {
        }
        MainAdvertResponseHandler mainAdvertResponseHandler = new MainAdvertResponseHandler(this);
        mainAdvertResponseHandler.request("getStartAdviceList", requestParams);
    }


    /**** needs to login ***/

    public void needsActivityRegistration() {
        // Sends the cart count request with the requestParams object last assigned in
        // loadStartAdvice. When logged out, the badge is hidden and no request is made.
        if (LoginManager.isLoggedIn()) {
            CartCountResponseHandler cartCountResponseHandler = new CartCountResponseHandler(this);
            cartCountResponseHandler.request("getShoppingCartListNew_dd", requestParams);
        } else
            cartBadge.setVisibility(View.GONE);
    }


    /**
     * Sets the opacity of the whole window, from 0 for transparent to 1 for opaque, by writing its
     * layout attributes back.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Results are delivered to this host activity, so they are passed on to the page at currentTab
     * through TabPage.onPageResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ((TabPage) MainActivity.tabPages.get(currentTab)).onPageResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("MainActivity", "==onBackPressed==");
    }


    /**
     * Destroys the embedded tab activities, finishing them as well when this activity is
     * finishing. It then unregisters the three receivers registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
        unregisterReceiver(goodsReceiver);
        unregisterReceiver(backgroundReceiver);
        unregisterReceiver(cartReceiver);
        Log.d("MainActivity", "=========onDestroy=============");
    }

    @Override
    public void onResume() {
        super.onResume();
        needsActivityRegistration();
        ((TabPage) MainActivity.tabPages.get(currentTab)).needsActivityRegistration();
    }

}
