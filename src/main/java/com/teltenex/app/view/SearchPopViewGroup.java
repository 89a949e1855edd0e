/*
 * Flow layout that places children left to right with a 10 dp gap and wraps to a new row when the
 * next child would pass the measured width. onMeasure computes each child's rectangle into
 * childRects and the group's own size; onLayout then applies those rectangles by index, so it
 * relies on a measure pass having run for the current children.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.teltenex.app.utils.CommonUtil2;

import java.util.ArrayList;
import java.util.List;

public class SearchPopViewGroup extends ViewGroup {

	private List<int[]> childRects = new ArrayList<int[]>();
	
	public SearchPopViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View childView = getChildAt(i);
			// Indexes childRects by child position, so a child added after the last measure has no
			// entry.
			int[] childRect = childRects.get(i);
			childView.layout(childRect[0], childRect[1], childRect[2], childRect[3]);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sets a provisional measured width that the wrap test below reads before the final size
		// is set.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		measureChildren(widthMeasureSpec, heightMeasureSpec);

		// rects of an earlier measure pass must not be reused
		childRects.clear();

		int rowLineWidth = 0;
		int allHeight = 0;

		int left = 0;
		int top = 0;
		int count = getChildCount();
		for (int index = 0; index < count; index++) {
			View childView = getChildAt(index);

			if (index == 0) {
				// Height starts as one row: the top gap plus the first child's height.
				allHeight = CommonUtil2.dip2px(getContext(), 10.0F) + childView.getMeasuredHeight();
			}

			// wrap to the next row when the child does not fit
			if (CommonUtil2.dip2px(getContext(), 10.0F) + left + childView.getMeasuredWidth() > getMeasuredWidth()) {
				left = 0;
				
				// The new row's top moves by the wrapping child's height, not by the tallest child
				// of the previous row.
				top += CommonUtil2.dip2px(getContext(), 10.0F) + childView.getMeasuredHeight();
				// Each wrapped row adds 55 dp plus the child height to the reported height, more
				// than the 10 dp step used for positions.
				allHeight += CommonUtil2.dip2px(getContext(), 55.0F) + childView.getMeasuredHeight();
			}
			childRects.add(new int[] { CommonUtil2.dip2px(getContext(), 10.0F) + left,
					CommonUtil2.dip2px(getContext(), 10.0F) + top,
					CommonUtil2.dip2px(getContext(), 10.0F) + left + childView.getMeasuredWidth(),
					CommonUtil2.dip2px(getContext(), 10.0F) + top + childView.getMeasuredHeight() });

			left += childView.getMeasuredWidth() + CommonUtil2.dip2px(getContext(), 10.0F);
			// left ends at the last child's right edge; two 100 px children with a 20 px gap give
			// 240.
			rowLineWidth = Math.max(rowLineWidth, left);
		}

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int measuredWidth;
		// EXACTLY uses the given size; any other mode, including AT_MOST, uses the widest row.
		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		} else {
			measuredWidth = rowLineWidth;
		}
		
		int measuredHeight;
		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			measuredHeight = allHeight;
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

}
