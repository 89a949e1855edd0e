/*
 * Callback for a tapped article, with its position and image view.
 */
package com.teltenex.app.view;

import android.view.View;

import com.teltenex.app.model.Article;

public interface ItemClickListener {
	public void onItemClick(final Article article, final int pos, final View imageView);
}
