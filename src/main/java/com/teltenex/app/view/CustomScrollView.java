/*
 * A ScrollView that declines to intercept a gesture once its summed horizontal travel exceeds its
 * summed vertical travel, leaving the touch to a child such as a horizontal pager. Otherwise it
 * lets ScrollView decide. Travel is reset on each ACTION_DOWN and accumulated over each MOVE that
 * reaches onInterceptTouchEvent. Every scroll-position change is also forwarded to an optional
 * ScrollListener.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动距离大于纵向时不拦截触摸事件,交给子视图处理
 */
public class CustomScrollView extends ScrollView {

    /**
     * Total absolute travel on each axis since the last DOWN. The two last-touch fields hold the
     * previous point, so each MOVE adds only its own step.
     */
    private float scrollDistanceX;
    private float scrollDistanceY;
    private float mLastTouchX;
    private float mLastTouchY;

    private ScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setScrollListener(ScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                scrollDistanceX = 0;
                scrollDistanceY = 0;
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:// 滑动
                float currentMoveX = ev.getX();// 当前横坐标
                float currentMoveY = ev.getY();// 当前纵坐标
                // This sums absolute steps, not net displacement. Moving x 0→10→0 while y goes
                // 0→3→6 gives X travel 20 and Y travel 6, so the gesture counts as horizontal.
                scrollDistanceX += Math.abs(currentMoveX - mLastTouchX);
                scrollDistanceY += Math.abs(currentMoveY - mLastTouchY);
                mLastTouchX = currentMoveX;
                mLastTouchY = currentMoveY;
                if (scrollDistanceX > scrollDistanceY) {// 横向大于纵向即认为手势为左右手势
                    // Once ScrollView has intercepted a gesture, it stops calling this method for
                    // that gesture, so this check only matters before the scroll view takes over.
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional. The scroll is already applied by the superclass before it is
        // told.
        if(scrollListener != null){
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
