/*
 * A ViewPager that, when built with a parent ViewGroup, asks that parent to stop intercepting
 * touches while a finger moves, and lets it intercept again on release or cancel, so a swipe stays
 * with the pager inside a scrolling parent. The same switch on the event action runs in three
 * places: dispatchTouchEvent, onTouchEvent, and onTouch, which every constructor registers as this
 * view's own touch listener. Only the constructor taking a ViewGroup sets parentView. With the
 * other two constructors the switch does nothing, and the pager acts as a plain ViewPager.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BannerViewPager extends ViewPager implements View.OnTouchListener{

    /**
     * Parent whose touch interception is toggled. It stays null unless the ViewGroup constructor
     * was used, and every branch checks for null before using it.
     */
    private ViewGroup parentView;

    public BannerViewPager(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public BannerViewPager(Context context, ViewGroup viewGroup) {
        super(context);
        parentView = viewGroup;
        setOnTouchListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(parentView != null){
                    // Hands interception back once the gesture ends, so the parent can scroll on
                    // the next gesture.
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(parentView != null){
                    Log.d("BannerViewPager", "move-====");
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    private boolean first =true;
    /**
     * Only the first attach reaches ViewPager.onAttachedToWindow. Every later attach sets the flag
     * again and skips the superclass call.
     */
    protected void onAttachedToWindow(){
        if(first) {
            super.onAttachedToWindow();
        }
        first =false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(parentView != null){
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(parentView != null){
                    Log.d("BannerViewPager", "move-====");
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(parentView != null){
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(parentView != null){
                    Log.d("BannerViewPager", "move-====");
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
