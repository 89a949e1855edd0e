/*
 * Plain LinearLayout offering the code and XML-inflation constructors; it adds no layout or
 * drawing behaviour of its own.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {
	
	private View.OnClickListener clickListener = null;
	
	/**
	 * Used when the view is inflated from XML.
	 */
	public LinearLayoutForListView( final Context context, final AttributeSet attrs ) {
		super( context, attrs );
	}

	
	public LinearLayoutForListView( final Context context ) {
		super( context );
	}
}
