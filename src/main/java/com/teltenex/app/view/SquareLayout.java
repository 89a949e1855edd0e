/*
 * LinearLayout that forces its height to equal its width by measuring again with the width as an
 * EXACTLY spec for both axes.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 
 * 根据宽度来稳定高度的linearlayout layout
 *
 */
public class SquareLayout extends LinearLayout {

	public SquareLayout( final Context context ) {
		super( context );
	}

	public SquareLayout( final Context context , final AttributeSet attrs ) {
		super( context , attrs );
	}

	public SquareLayout( final Context context , final AttributeSet attrs , final int defStyle ) {
		super( context , attrs , defStyle );
	}

	@Override
	protected void onMeasure( int widthMeasureSpec , int heightMeasureSpec ) {
		//高度根据宽度而定...
		setMeasuredDimension( getDefaultSize( 0 , widthMeasureSpec ) , getDefaultSize( 0 , heightMeasureSpec ) );
		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec( childWidthSize , View.MeasureSpec.EXACTLY );
		//根据宽度来变高度
		heightMeasureSpec = widthMeasureSpec;

		// For a 300 px width, children get a 300 by 300 box whatever height the parent offered.
		super.onMeasure( widthMeasureSpec , heightMeasureSpec );
	}
}
