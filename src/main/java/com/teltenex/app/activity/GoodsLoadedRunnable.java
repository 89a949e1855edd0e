/*
 * Runs on the main thread after parsing: it binds the goods to the views and attaches
 * ScrollAlphaListener2 to scrollView only when detail pictures exist.
 */
package com.teltenex.app.activity;

class GoodsLoadedRunnable implements Runnable {

	final GoodsDetailCallback holder;

	GoodsLoadedRunnable(final GoodsDetailCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.bindGoodsData();

		if (holder.activity.goods.detailPictures.size() != 0) {
			holder.activity.scrollView.setScrollListener(new ScrollAlphaListener2(GoodsLoadedRunnable.this));
		}
	}
}
