/*
 * Animates three service icons on the service tab. Each time the page is shown, every icon slides
 * up from near the bottom of the screen into place while a shared scale animation plays. onCreate
 * loads the animations, gives each icon its own touch listener and records the screen height.
 * needsActivityRegistration then measures each icon's window position, builds the slide-ups and
 * starts them. Two timers follow, firing at 800 ms, when the slides end, and at 1300 ms.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.activity.base.TabPage;

import java.util.Timer;

public class HomeServiceActivity extends BaseActivity implements TabPage {
    ImageView serviceIcon1;

    ImageView serviceIcon2;

    ImageView serviceIcon3;

    Animation iconAnim1;

    Animation iconAnim2;

    private int[] location1;

    private int[] location2;

    private int[] location3;

    int screenHeight;

    private TranslateAnimation translate1;

    private TranslateAnimation translate2;

    private TranslateAnimation translate3;

    private AnimationSet set1;

    private AnimationSet set2;

    private AnimationSet set3;

    private Animation scaleAnimation;

    Handler homeHandler = new ServiceFadeInHandler(this);

    Handler finishHandler = new ServiceFadeOutHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yxt_home_service_layout);
        MainActivity.tabPages.add(this);

        // The scale lasts 800 ms, the same as the translations built later, and fillAfter keeps
        // the icons at their final size.
        this.scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_scale);
        this.scaleAnimation.setDuration(800);
        this.scaleAnimation.setFillAfter(true);
        this.iconAnim1 = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_anim_1);
        this.iconAnim1.setAnimationListener(new Anim1Listener(this));
        this.iconAnim2 = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_anim_2);
        this.iconAnim2.setAnimationListener(new Anim2Listener(this));
        this.serviceIcon1 = (ImageView) this.findViewById(R.id.service_icon1);
        this.serviceIcon2 = (ImageView) this.findViewById(R.id.service_icon2);
        this.serviceIcon3 = (ImageView) this.findViewById(R.id.service_icon3);
        this.serviceIcon1.setOnTouchListener(new ServiceIcon1TouchListener(this));
        this.serviceIcon2.setOnTouchListener(new ServiceIcon2TouchListener(this));
        this.serviceIcon3.setOnTouchListener(new ServiceIcon3TouchListener(this));

        this.location1 = new int[2];
        this.location2 = new int[2];
        this.location3 = new int[2];

        // The screen height in pixels is read once and used as the base for each icon's starting
        // offset.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenHeight = dm.heightPixels;
    }

    @Override
    public void needsActivityRegistration() {
        super.onResume();
        // Positions are read here rather than in onCreate, because getLocationInWindow only
        // reports real coordinates once layout has run.
        this.serviceIcon1.getLocationInWindow(this.location1);
        this.serviceIcon2.getLocationInWindow(this.location2);
        this.serviceIcon3.getLocationInWindow(this.location3);

        // Each fromY is the screen height minus the icon's top minus 98. Example: on a 1920 px
        // screen, an icon whose top is at 1200 px starts 622 px below its place and slides up to 0
        // over 800 ms.
        int navBarHeight = 98;
        this.translate1 = new TranslateAnimation(0, 0, (this.screenHeight - this.location1[1] - navBarHeight), 0);
        this.translate1.setDuration(800);
        this.translate1.setFillAfter(true);
        this.translate2 = new TranslateAnimation(0, 0, (this.screenHeight - this.location2[1] - navBarHeight), 0);
        this.translate2.setDuration(800);
        this.translate2.setFillAfter(true);
        this.translate3 = new TranslateAnimation(0, 0, (this.screenHeight - this.location3[1] - navBarHeight), 0);
        this.translate3.setDuration(800);
        this.translate3.setFillAfter(true);

        // AnimationSet(false) lets each child keep its own interpolator; all three sets share the
        // same scaleAnimation object.
        this.set1 = new AnimationSet(false);
        this.set1.addAnimation(this.scaleAnimation);
        this.set1.setFillAfter(true);
        this.set1.addAnimation(this.translate1);
        this.serviceIcon1.startAnimation(this.set1);

        this.set2 = new AnimationSet(false);
        this.set2.addAnimation(this.scaleAnimation);
        this.set2.setFillAfter(true);
        this.set2.addAnimation(this.translate2);
        this.serviceIcon2.startAnimation(this.set2);

        this.set3 = new AnimationSet(false);
        this.set3.addAnimation(this.scaleAnimation);
        this.set3.setFillAfter(true);
        this.set3.addAnimation(this.translate3);
        this.serviceIcon3.startAnimation(this.set3);

        // Each schedule call creates a new Timer, and its task runs on that timer's own thread,
        // not the UI thread, after 800 ms and 1300 ms.
        new Timer().schedule(new ServiceFirstTimerTask(this), 800L);
        new Timer().schedule(new ServiceSecondTimerTask(this), 1300L);
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPageRefresh() {
    }
}
