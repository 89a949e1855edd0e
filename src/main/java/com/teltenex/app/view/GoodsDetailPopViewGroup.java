/*
 * A ViewGroup that places children left to right in rows and wraps to a new row when the next
 * child would pass the measured width. onMeasure measures every child and records each one's
 * rectangle in childBounds. onLayout then places children from that list by index, so it depends
 * on a measure pass for the current set of children.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 子视图按行从左排列,超出宽度时换行
 */
public class GoodsDetailPopViewGroup extends ViewGroup {

	/**
	 * One int[4] per child, holding left, top, right and bottom in child order. It is rebuilt on
	 * every measure.
	 */
	private List childBounds = new ArrayList();

	public GoodsDetailPopViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = (View) getChildAt(i);
			int boundsInfo[] = (int[]) childBounds.get(i);
			childView.layout(boundsInfo[0], boundsInfo[1], boundsInfo[2],
					boundsInfo[3]);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		childBounds.clear();
		int needWidth = 0;
		int needHeight = 0;
		int widthSize = 0;
		int heightSize = 0;
		int width = 0;
		int height = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = (View) getChildAt(i);
			if (i == 0) {
				// The required height starts as one row: a gap of 55 plus the first child's
				// height.
				needHeight = 55 + childView.getMeasuredHeight();
			}
			// Each child gets a left gap of 45 and wraps when it would overflow. With a width of
			// 400 and three children 150 wide: the first spans 45–195, the second 240–390, and the
			// third (390+45+150=585) moves to a new row at 45. The row step uses the wrapping
			// child's own height.
			if (needWidth + 45 + childView.getMeasuredWidth() > getMeasuredWidth()) {
				height += 55 + childView.getMeasuredHeight();
				needWidth = 0;// 换行时候,宽度归零
				needHeight += 55 + childView.getMeasuredHeight();
			}
			childBounds.add(new int[] { needWidth + 45, height + 55,
					45 + needWidth + childView.getMeasuredWidth(),
					55 + height + childView.getMeasuredHeight() });
			needWidth += 45 + childView.getMeasuredWidth();
			width = needWidth > width ? needWidth : width;
		}

		// 记录ViewGroup使用的宽和高
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			heightSize = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			heightSize = needHeight;
		}
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			widthSize = MeasureSpec.getSize(widthMeasureSpec);
		} else {
			widthSize = width;
		}

		setMeasuredDimension(widthSize, heightSize);
	}
}
