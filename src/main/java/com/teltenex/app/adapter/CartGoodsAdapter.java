/*
 * Binds cart line items into list rows and owns the state that its helper listeners read and
 * write: the delete dialog, the image-preview popup and its touch coordinates, the cartIds list
 * sent on delete, and the allSelectNum returned by the server. getDataView builds or recycles each
 * row through a CartItemHolder. It then attaches new listener objects that capture that row's
 * item, so a click acts on the item bound at that moment. When the base list has no data, getView
 * returns the base class's view instead of binding an item. The caller supplies the quantity
 * TextWatcher and the select click listener, and every row shares them.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsAdapter extends BaseListAdapter<CartSaleItem> {

	/**
	 * Delete confirmation dialog. DeleteItemClickListener creates it on each delete click, and
	 * either the cancel listener or SendCartNumRunnable dismisses it.
	 */
	TwoButtonDialog dialog;

	/**
	 * Set while a preview tap is in progress; PreviewTouchListener returns it to report whether it
	 * consumed the touch.
	 */
	public boolean previewing = false;
	ViewPager viewPager;
	ViewGroup previewLayout;
	/**
	 * Overwritten on every bind, so it holds the image of whichever row was bound last;
	 * ShowImagePreviewListener checks only that it is non-empty before opening the popup.
	 */
	public String imageUrl;
	PopupWindow previewWindow = null;
	/**
	 * Touch-down coordinates; PreviewTouchListener compares them on each move to tell a tap from a
	 * drag.
	 */
	float downX;
	float downY;
	/**
	 * Request list that is reused: ConfirmDeleteListener clears it and adds a single cart item id
	 * before each delete request.
	 */
	List cartIds = new ArrayList();
	TextWatcher quantityWatcher;
	View.OnClickListener selectClickListener;
	/**
	 * Total selected count taken from the last update or delete response, later broadcast as
	 * shoppingCartNum.
	 */
	int allSelectNum;

	/**
	 * quantityWatcher is attached to every row's quantity text, and selectClickListener handles
	 * taps on each row's select area, whose tag carries the row position.
	 */
	public CartGoodsAdapter(Context context, int layoutId,
			TextWatcher quantityWatcher,
			View.OnClickListener selectClickListener) {
		super(context, layoutId);
		this.context = context;
		this.quantityWatcher = quantityWatcher;
		this.selectClickListener = selectClickListener;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = null;
		if (this.isDataEmpty()) {
			Log.d(this.tag, "isEmptyData");
			row = this.getEmptyView(position, convertView, parent);

		} else {
			row = this.getDataView(position, convertView, parent);
		}

		return row;
	}

	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		return row;
	}

	public View getDataView(int position, View convertView, ViewGroup parent) {
		CartItemHolder holder = null;
		// Rows without a holder tag are rebuilt, so the casts and lookups below always find this
		// layout's views.
		if (convertView == null || convertView.getTag() == null) {

			holder = new CartItemHolder(this);

			convertView = super.getView(position, convertView, parent);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.fruit_img);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.fruit_name);
			holder.standardView = (TextView) convertView
					.findViewById(R.id.standard);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);

			holder.minusButton = (ImageView) convertView
					.findViewById(R.id.yxt_num_minus);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.yxt_num);
			holder.plusButton = (ImageView) convertView
					.findViewById(R.id.yxt_num_plus);

			holder.selectLayout = (LinearLayout) convertView
					.findViewById(R.id.select_btn_lv);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.select_btn_iv);

			holder.buyLayout = (LinearLayout) convertView
					.findViewById(R.id.yxt_buy);
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(R.id.shopping_cart_title_layout);
			holder.cooperNameView = (TextView) convertView
					.findViewById(R.id.cooper_name);
			holder.cooperIcon = (ImageView) convertView
					.findViewById(R.id.cooper_img);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.cooper_delete);

			convertView.setTag(holder);

		} else {
			holder = (CartItemHolder) convertView.getTag();

		}

		final CartSaleItem item = (CartSaleItem) this.getItem(position);

		if (item.selectNum == 0) {
			holder.minusButton.setVisibility(View.INVISIBLE);
			holder.quantityView.setVisibility(View.INVISIBLE);
		} else {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.quantityView.setVisibility(View.VISIBLE);
		}

		holder.nameView.setText(item.saleName);

		CommonUtil2.loadAvatar(context, item.tag, holder.cooperIcon);

		holder.standardView.setText("规格：" + item.saleStandardName);
		holder.priceView.setText(CommonUtil2.formatCents(item.money));
		// A new delete listener is created on each bind so it captures this row's item even when
		// the view is recycled.
		holder.deleteButton.setOnClickListener(new DeleteItemClickListener(
				this, item));
		holder.quantityView.setText(String.valueOf(item.selectNum));

		holder.cooperNameView.setText(item.remark);

		// In edit mode the row shows only the select toggle; otherwise the quantity stepper is
		// shown and the toggle is hidden.
		if (item.editable == true) {
			holder.selectLayout.setVisibility(View.VISIBLE);
			holder.minusButton.setVisibility(View.GONE);
			holder.quantityView.setVisibility(View.GONE);
			holder.plusButton.setVisibility(View.GONE);

		} else {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.quantityView.setVisibility(View.VISIBLE);
			holder.plusButton.setVisibility(View.VISIBLE);
			holder.selectLayout.setVisibility(View.GONE);
		}

		if (item.selected == true) {
			holder.selectIcon
					.setBackgroundResource(R.drawable.yxt_y_progress_icon_finish);
		} else {
			holder.selectIcon
					.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
		}
		// The position in the tag lets the shared selectClickListener tell which row was tapped.
		holder.selectLayout.setTag(position);
		holder.selectLayout.setOnClickListener(selectClickListener);
		imageUrl = item.saleStandardImg;

		// The preview gets a one-element list holding this row's image, so the pager shows a
		// single page.
		List saleImages = new ArrayList();
		saleImages.add(imageUrl);
		holder.iconView
				.setOnClickListener(new ShowImagePreviewListener(this,
						saleImages));
		CommonUtil2.loadAvatar(context, imageUrl, holder.iconView);
		holder.minusButton
				.setOnClickListener(new MinusClickListener2(this, item));
		holder.plusButton.setOnClickListener(new PlusClickListener2(this, item));
		// Recycled rows already carry this watcher, so it is removed before being added again and
		// fires once per change.
		holder.quantityView.removeTextChangedListener(quantityWatcher);
		holder.quantityView.addTextChangedListener(quantityWatcher);

		return convertView;
	}

}
