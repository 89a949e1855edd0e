/*
 * Animates three customer-service icons. onCreate loads the scale and two XML animations and
 * records the screen height. Each onResume reads every icon's position in the window, slides it up
 * from near the bottom of the screen while scaling it, and schedules two timer tasks at 800 ms and
 * 1300 ms. The icons' touch listeners and the two handlers are separate classes that receive this
 * activity.
 */
package com.teltenex.app.activity;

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

import java.util.Timer;

public class ServiceActivity extends BaseActivity{
	ImageView firstIcon,secondIcon,thirdIcon;
  private Animation scaleAnimation;
  private AnimationSet iconSet1;
  private AnimationSet iconSet2;
  private AnimationSet iconSet3;
  /**
   * Two-element arrays filled by getLocationInWindow: index 0 is x and index 1 is y.
   */
  private int[] firLocation;
  private int[] secLocation;
  private int[] thirLocation;
  private TranslateAnimation anim1;
  private TranslateAnimation anim2;
  private TranslateAnimation anim3;
  int screenHeight;
  Animation animation_1;
  Animation animation_2;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.yxt_service_layout);
    initTitle("客服");

      scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.yxt_service_icon_scale);
      // 800 ms matches the translate animations built in onResume, so scaling and sliding finish
      // together.
      scaleAnimation.setDuration(800);
      scaleAnimation.setFillAfter(true);

      animation_1 = AnimationUtils.loadAnimation(this,
              R.anim.yxt_service_icon_anim_1);
      animation_1.setAnimationListener(new Anim1Listener(this));
      animation_2 = AnimationUtils.loadAnimation(this,
              R.anim.yxt_service_icon_anim_2);
      animation_2.setAnimationListener(new Anim2Listener(this));

    firstIcon = (ImageView) findViewById(R.id.service_icon1);
    secondIcon = (ImageView) findViewById(R.id.service_icon2);
    thirdIcon = (ImageView) findViewById(R.id.service_icon3);

    firstIcon.setOnTouchListener(new ServiceIcon3TouchListener2(this));
    secondIcon.setOnTouchListener(new ServiceIcon2TouchListener2(this));
    thirdIcon.setOnTouchListener(new ServiceIcon1TouchListener2(this));

    // Allocated once and reused on every onResume.
    firLocation = new int[2];
    secLocation = new int[2];
    thirLocation = new int[2];

      DisplayMetrics metric = new DisplayMetrics();
      ServiceActivity.this.getWindowManager().getDefaultDisplay()
              .getMetrics(metric);
      screenHeight = metric.heightPixels;

  }

  Handler phaseOneHandler = new ServiceShowAnimHandler(this);
  
	    
  Handler phaseTwoHandler = new ServiceHideAnimHandler(this);

  @Override
  public void onResume() {
    super.onResume();
    // Positions are read in onResume, not onCreate, because the icons have no window position
    // until layout has run.
    firstIcon.getLocationInWindow(firLocation);
    secondIcon.getLocationInWindow(secLocation);
    thirdIcon.getLocationInWindow(thirLocation);

      // The start Y offset is screenHeight minus the icon's top minus 98, ending at 0. For
      // example, with a screen height of 1920 and a top of 600, the icon starts 1222 px below its
      // place.
      anim1 = new TranslateAnimation(0, 0, screenHeight - firLocation[1] - 98, 0);
	     anim1.setDuration(800);
	     anim1.setFillAfter(true);

          anim2 = new TranslateAnimation(0, 0, screenHeight - secLocation[1] - 98, 0);
	     anim2.setDuration(800);
	     anim2.setFillAfter(true);

          anim3 = new TranslateAnimation(0, 0, screenHeight - thirLocation[1] - 98, 0);
	     anim3.setDuration(800);
	     anim3.setFillAfter(true);

      // With false, each child animation keeps its own interpolator. The same scaleAnimation
      // instance is added to all three sets.
      iconSet1 = new AnimationSet(false);
	     iconSet1.addAnimation(scaleAnimation);
	     iconSet1.setFillAfter(true);
	     iconSet1.addAnimation(anim1);

	     firstIcon.startAnimation(iconSet1);
      iconSet2 = new AnimationSet(false);
	     iconSet2.addAnimation(scaleAnimation);
	     iconSet2.setFillAfter(true);
	     iconSet2.addAnimation(anim2);

	     secondIcon.startAnimation(iconSet2);
      iconSet3 = new AnimationSet(false);
	     iconSet3.addAnimation(scaleAnimation);
	     iconSet3.setFillAfter(true);
	     iconSet3.addAnimation(anim3);

	     thirdIcon.startAnimation(iconSet3);

	     // Each onResume creates two new Timers. Their tasks run on the timer's background thread,
	     // not the UI thread. The first fires when the 800 ms animations end, and the second 500
	     // ms later.
	     Timer phase1Timer = new Timer();
	     phase1Timer.schedule(new ServiceAnimTimerTask(this), 800);
	     Timer phase2Timer = new Timer();
	     phase2Timer.schedule(new ServiceTimerTask(this), 1300);
  }
  
	    
}
