/*
 * Moves the main activity's slide bar under the selected tab when the pager changes page. The
 * three offsets are precomputed from slideOffset and slideBarWidth. Each selection builds a 300 ms
 * horizontal translation from the previous tab's position to the new one. It then records the new
 * tab, marks it selected and calls needsActivityRegistration on its page.
 */
package com.teltenex.app.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final MainActivity activity;
    
    int firstOffset;
    
    int secondOffset;
    
    int thirdOffset;
    
    TabPageChangeListener(final MainActivity activity) {
        this.activity = activity;
        // One tab step is three slide offsets plus the bar width. With slideOffset 20 and
        // slideBarWidth 60 the step is 120, giving 240 and 360 for the next two tabs.
        firstOffset = activity.slideOffset * 3 + activity.slideBarWidth;
        secondOffset = firstOffset * 2;
        thirdOffset = firstOffset * 3;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        Animation animation = null;
        switch (arg0) {
            case 0:
                if (activity.currentTab == 1) {
                    // Moving back to tab 0 ends at x 0, while moving away from tab 0 starts at
                    // slideOffset. The two directions therefore use different positions for the
                    // first tab.
                    animation = new TranslateAnimation(firstOffset, 0, 0, 0);
                }
                else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(secondOffset, 0, 0, 0);
                }
                else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(thirdOffset, 0, 0, 0);
                }
                break;
            case 1:
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.slideOffset, firstOffset, 0, 0);
                }
                else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(secondOffset, firstOffset, 0, 0);
                }
                else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(thirdOffset, firstOffset, 0, 0);
                }
                break;
            case 2:
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.slideOffset, secondOffset, 0, 0);
                }
                else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(firstOffset, secondOffset, 0, 0);
                }
                else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(thirdOffset, secondOffset, 0, 0);
                }
                break;
            case 3:
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.slideOffset, thirdOffset, 0, 0);
                }
                else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(firstOffset, thirdOffset, 0, 0);
                }
                else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(secondOffset, thirdOffset, 0, 0);
                }
                break;
            default:
                break;
        }
        // currentTab is updated only after the animation has taken its start point from the old
        // value.
        activity.currentTab = arg0;
        animation.setFillAfter(true); // True：图片停在动画结束位置
        animation.setDuration(300);
        activity.slideBar.startAnimation(animation);
        activity.selectTab(arg0);
        // Uses the just-updated currentTab, so the newly selected page receives the call.
        MainActivity.tabPages.get(activity.currentTab).needsActivityRegistration();
    }

}
