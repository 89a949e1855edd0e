/*
 * Shows the account tab page that MainActivity embeds. It swaps between a login prompt and the
 * user's nickname and avatar, and sends taps on its entries to the matching screens, or to login
 * when the user is logged out. In onCreate it adds itself to MainActivity.tabPages, so the host
 * forwards resume refreshes to needsActivityRegistration and activity results to onPageResult,
 * which passes gallery, camera and crop results on to PhotoHelper. needsActivityRegistration reads
 * preference flags to decide whether to refresh user info and whether to fetch new message notices
 * and experience info. An "UpdateUI" broadcast receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.app.lib.login.LoginManager;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.StatisticsReportUtil;
import com.bumptech.glide.Glide;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.activity.base.TabPage;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CircleBitmapTransformation;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.utils.PhotoHelper;
import com.teltenex.app.utils.PrefsUtil;

import java.io.File;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class MineActivity extends BaseActivity implements
        View.OnClickListener, TabPage {

    public View loginButton;
    public TextView aliasText;
    public ImageView userImage;
    public View orderButton;
    public View quickOrderButton;
    public View pointButton;
    public View purseButton;
    private ImageView versionDot;
    TextView ticketInfoText;
    private View ticketButton;
    private View purseButton2;
    private View drawButton;
    private View vipButton;
    private FrameLayout settingButton;
    private View serviceButton;
    private ScrollView scrollView;
    ProgressBar pointProgressBar;
    TextView vipInfoText;
    private PhotoHelper photoHelper;
    public View userInfoLayout;
    public LinearLayout userImgLayout;
    public ImageView loginAvatar;

    private LinearLayout userLayout;
    int screenWidth;
    public View loginButtonLayout;

    public ImageView memberTypeIcon;
    private LinearLayout vipInfoLayout;
    /**
     * Binds views and click listeners. It must run after setContentView in onCreate, because every
     * view is looked up by id.
     */
    public void initViews() {

        loginAvatar = (ImageView) findViewById(R.id.personel_login_but);
        // Shows the default avatar image cropped to a circle, and sends taps on it to
        // MineLoginClickListener.
        Glide.with(this)
                .load(R.drawable.yxt_y_img_avartar_user_img_default)
                .transform(new CircleBitmapTransformation(this))
                .into(loginAvatar);
        memberTypeIcon = (ImageView)findViewById(R.id.member_type);
        loginAvatar.setOnClickListener(new MineLoginClickListener(this));
        loginButtonLayout = findViewById(R.id.personel_login_btn_bg_layout);
        userInfoLayout = findViewById(R.id.personel_user_info_layout);
        memberTypeIcon = (ImageView)findViewById(R.id.member_type);
        aliasText = (TextView) findViewById(R.id.aliases);
        orderButton = (View) findViewById(R.id.mine_order);
        orderButton.setOnClickListener(this);
        quickOrderButton = (View) findViewById(R.id.mine_quick_order);
        quickOrderButton.setOnClickListener(this);
        pointButton = (View) findViewById(R.id.mine_point);
        pointButton.setOnClickListener(this);
        purseButton = (View) findViewById(R.id.mine_purse);
        purseButton.setOnClickListener(this);
        userImgLayout = (LinearLayout) findViewById(R.id.user_img_layout);
        userImage = (ImageView) findViewById(R.id.user_img_view);
        versionDot = (ImageView) findViewById(R.id.version_dot);

        CommonUtil2.getVersionName(this);
        ticketButton = (View) findViewById(R.id.mine_ticket);
        ticketButton.setOnClickListener(this);
        purseButton2 = (View) findViewById(R.id.mine_purse);
        purseButton2.setOnClickListener(this);
        drawButton = (View) findViewById(R.id.draw_layout);
        drawButton.setOnClickListener(this);
        vipButton = (View) findViewById(R.id.vip_layout);
        vipButton.setOnClickListener(this);
        settingButton = (FrameLayout) findViewById(R.id.setting);
        settingButton.setOnClickListener(this);
        // Keeps -1 if the reflective lookup below throws, and that value is then used as the top
        // margin.
        int statusbarHeight = -1;//状态栏高度
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection and
            // converts it to a pixel size.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusbarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {e.printStackTrace();}
        // Places the settings button at the right edge, pushed down by the status bar height so
        // that it clears the translucent status bar set up by MainActivity.
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, statusbarHeight, 0, 0);
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingButton.setLayoutParams(linearLayoutParams);
        ticketInfoText = (TextView) findViewById(R.id.mine_ticket_info);
        userLayout = (LinearLayout) findViewById(R.id.user_layout);
        serviceButton = (View) findViewById(R.id.mine_service);
        serviceButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        pointProgressBar = (ProgressBar) findViewById(R.id.point_progressbar);
        vipInfoText = (TextView) findViewById(R.id.vip_info);
        vipInfoLayout = (LinearLayout) findViewById(R.id.vip_info_layout);
        vipInfoLayout.setOnClickListener(this);

    }

    public void onClick(View view) {
        // Logged-out users are sent to login for every view except these four ids. Of those four,
        // only setting has a case below, so the other three do nothing here.
        if (!LoginManager.isLoggedIn() &&
                view.getId() != R.id.menu_pay_help &&
                view.getId() != R.id.menu_version &&
                view.getId() != R.id.menu_app_about &&
                view.getId() != R.id.setting) {
            gotoLogin();
        } else {
            switch (view.getId()) {
                case R.id.vip_info_layout:
                    Intent intent = new Intent(MineActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "会员说明");
                    intent.putExtra("url", getString(R.string.about_vip_url));
                    startActivity(intent);
                    break;
                case R.id.setting:
                    startActivity(new Intent(MineActivity.this, SettingActivity.class));
                    break;
                case R.id.vip_layout:
                    startActivity(new Intent(MineActivity.this, MyVipActivity.class));
                    break;
                case R.id.draw_layout:
                    startActivity(new Intent(MineActivity.this, DrawActivity.class));
                    break;
                case R.id.mine_ticket:
                    startActivity(new Intent(MineActivity.this, TicketListActivity.class));
                    break;
                case R.id.mine_point:
                    // Points need a student id. With an empty id, the user is sent to edit their
                    // info instead.
                    if (UserInfo.getStudentId().equals("")) {
                        openUpdateInfo();
                        break;
                    } else
                        startActivity(new Intent(MineActivity.this, MypointsActivity.class));
                    break;
                case R.id.mine_purse:
                    startActivity(new Intent(MineActivity.this, MyPurseActivity.class));
                    break;
                case R.id.mine_order:
                    startActivity(new Intent(MineActivity.this, MyOrderFormActivity.class));
                    break;
                case R.id.mine_quick_order:
                    startActivity(new Intent(MineActivity.this, QuickPayOrderActivity.class));
                    break;
                case R.id.mine_service:
                    startActivity(new Intent(MineActivity.this, ServiceActivity.class));
                    break;

            }
        }
    }

    JSONObject requestParams3 = new JSONObject();

    /**
     * Builds a fresh parameter object with the page area and location on each call, and lets
     * TicketMsgCallback handle the reply.
     */
    public void loadNewMsgNotice() {
        Log.d("MineActivity", "getNewMsgList");
        requestParams3 = new JSONObject();
        try {
            requestParams3.put("area", "personPage");
            requestParams3.put("location", "mine_newMsg$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TicketMsgCallback ticketMsgCallback = new TicketMsgCallback(MineActivity.this);
        ticketMsgCallback.request("getNewMsgNotice", requestParams3);
    }

    public void loadUserExpInfo() {
        // Sends the experience request with no parameters, and LevelInfoCallback handles the
        // reply.
        LevelInfoCallback levelInfoCallback = new LevelInfoCallback(this);
        levelInfoCallback.request("getUserExpInfo", null);
    }

    /**
     * Only dismisses the dialog it is attached to.
     */
    private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    String nickname;

    // 更新nickName
    final void refreshUserInfo() {
        // When logged in, this hides the login layout, shows the user layout, shows placeholder
        // text if the nickname is empty and loads the avatar. When logged out, it does the reverse
        // and leaves the avatar as it is.
        if (LoginManager.isLoggedIn()) {
            loginButtonLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            String name = LoginManager.getNickname();
            aliasText.setText(TextUtils.isEmpty(name) ? "还没有昵称哦" : LoginManager.getNickname());
            loadUserImage();
        }else{
            loginButtonLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);

        }
    }

    // 设置user Image
    private void loadUserImage() {
        // Any exception while reading or loading the avatar URL is printed and dropped, so
        // refreshUserInfo still completes.
        try {
            String url = LoginManager.getAvatarUrl();
            Log.d("Temp", "setUserImage url -->> "+url);
            CommonUtil2.loadUserAvatar(this,url,userImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //打开修改个人信息界面
    private void openUpdateInfo() {
        Intent intent = new Intent();
        intent.setClass(MineActivity.this, UpdateInfoActivity.class);
        startActivity(intent);

    }

    String avatarUrl;

    String memberLevel;

    @Override
    public void needsActivityRegistration() {
        // The dot is shown only when a stored versionNum exists and differs from the running
        // version name. A missing stored value, or the same value, hides it.
        String oldVersionNum = CommonUtil.getStringFromPreference("versionNum", "");
        String nowVersionNum = StatisticsReportUtil.getSoftwareVersionName();
        if ("".equals(oldVersionNum) || nowVersionNum.equals(oldVersionNum)) {
            versionDot.setVisibility(View.GONE);
        } else {
            versionDot.setVisibility(View.VISIBLE);
        }
        Log.d("MineActivity", "====================");
        // An updateuserinfo flag of "1" posts a user info refresh to the main thread, and "2" logs
        // in again with UserInfoCallback. Any other value does neither.
        if ("1".equals(PrefsUtil.getString2("updateuserinfo")))
            postToMainThread(new RefreshUserInfoTask(MineActivity.this));
        else if ("2".equals(PrefsUtil.getString2("updateuserinfo")))
            autoLogin(new UserInfoCallback(MineActivity.this));
        // A getNewMsgListflag of "0" is written by onActivityResult after a crop result or a
        // camera error. It skips one notice fetch and is then cleared; otherwise notices are
        // loaded when the user is logged in.
        if ("0".equals(PrefsUtil.getString2("getNewMsgListflag"))) {
            PrefsUtil.putString2("getNewMsgListflag", "");
        } else if (LoginManager.isLoggedIn()) {
            loadNewMsgNotice();
        }
        if(LoginManager.isLoggedIn()){
            loadUserExpInfo();
        }

        // Returns the page to the top on each refresh.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, Intent data) {
        Log.d("MineActivity", "=======onMyActivityResult=======");
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageRefresh() {
        // The refresh work is posted to run on the main thread.
        postToMainThread(new MineRefreshTask(this));
    }

    String unusedText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and other results go straight to the super call. Request
        // codes 1 and 2 send the picked or captured image to cropping, and code 3 hands the crop
        // result back to PhotoHelper.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://获取相册时
                    if (data != null)
                        photoHelper.cropPhoto(data.getData());
                    break;
                case 2://获取照相机时
                    try {
                        // The image is read from the camera file PhotoHelper holds rather than
                        // from data, and cropping only starts if that file exists.
                        File cameraFile = photoHelper.getCameraFile();
                        if (cameraFile != null && cameraFile.isFile()) {
                            photoHelper.cropPhoto(Uri.fromFile(cameraFile));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrefsUtil.putString2("getNewMsgListflag", "0");// if occurs, the tag is updated
                    }
                    break;
                case 3: //切图完成
                    if (data != null) {
                        photoHelper.onCropResult(data);
                        // Makes the next needsActivityRegistration skip the message notice fetch.
                        PrefsUtil.putString2("getNewMsgListflag", "0");
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    float touchStartX, touchStartY;

    int pointProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root view is both set as content and given to PhotoHelper.
        View root = ImageUtil.inflate(R.layout.yxt_mine_layout,null);
        setContentView(root);
        photoHelper = PhotoHelper.create(this);
        photoHelper.setRootView(root);
        // Registers this page with the host before views are bound, so MainActivity can forward
        // results and refreshes to it.
        MainActivity.tabPages.add(MineActivity.this);
        initViews();
        refreshUserInfo();

        DisplayMetrics screenMetrix = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(screenMetrix);
        screenWidth = screenMetrix.widthPixels;
        IntentFilter intentFilter = new IntentFilter("UpdateUI");
        // updateReceiver is set by a field initializer, so it already exists here even though it
        // is declared below. It is unregistered in onDestroy.
        registerReceiver(this.updateReceiver, intentFilter);
    }

    BroadcastReceiver updateReceiver = new MineRefreshReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.updateReceiver);
    }

    public void onResume() {
        super.onResume();
    }
}
