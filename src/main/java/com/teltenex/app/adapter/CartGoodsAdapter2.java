/*
 * Binds shopping-cart rows, caching each row's views in a GoodsViewHolder2 kept as its tag and
 * falling back to the base class's plain row when the data set is empty. Every bind attaches new
 * listeners that capture that row's CartSaleItem, so the minus, plus, delete and image taps act on
 * the item shown now. Those listeners read and write the adapter's package fields as shared state:
 * the delete dialog, the preview popup and pager, touch coordinates, the cart-id list and the
 * latest cart total.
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

public class CartGoodsAdapter2 extends BaseListAdapter<CartSaleItem>{
	TextWatcher numberWatcher;
	/**
	 * Shared select handler; it tells rows apart only by the position stored as the select
	 * button's tag.
	 */
	View.OnClickListener selectClickListener;
	/**
	 * Holds the dialog opened by the latest delete tap, so CancelDeleteListener and
	 * NotifyCartRunnable can dismiss it.
	 */
	TwoButtonDialog deleteDialog;
	/**
	 * Overwritten on every bind, so it holds the image URL of the row bound most recently, not of
	 * a chosen row.
	 */
	public String selectedImageUrl;
	/**
	 * Toggled by ImagePreviewListener and PreviewTouchListener2 to tell a still tap from a moving
	 * touch.
	 */
	public boolean previewing = false;
	PopupWindow previewPopup = null;
	ViewGroup pagerContainer;
	ViewPager imageViewPager;
	/**
	 * Where the current touch on the preview pager started, set by PreviewTouchListener2.
	 */
	float touchDownX;
	float touchDownY;
	/**
	 * Cleared and refilled with one cart id before each delete request.
	 */
	List selectedCartIds = new ArrayList();
	/**
	 * Last all_select_num from an update or delete response; it is written before the response
	 * code is checked.
	 */
	int shoppingCartNum;
	public CartGoodsAdapter2(Context c, int viewResourceId,
			TextWatcher _watcher, View.OnClickListener _listener) {
		super(c, viewResourceId);
		this.context = c;
		numberWatcher = _watcher;
		selectClickListener = _listener;
	}

	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	/**
	 * A row is built only when convertView is null or untagged; a tagged view is reused and only
	 * its data and listeners are reset below.
	 */
	public View getGoodsView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder2 holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new GoodsViewHolder2(this);
			convertView = super.getView(position, convertView, parent);
			holder.fruitImage = (ImageView) convertView
					.findViewById(R.id.fruit_img);
			holder.fruitName = (TextView) convertView
					.findViewById(R.id.fruit_name);
			holder.standardText = (TextView) convertView
					.findViewById(R.id.standard);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.minusButton = (ImageView) convertView
					.findViewById(R.id.yxt_num_minus);
			holder.numText = (TextView) convertView.findViewById(R.id.yxt_num);
			holder.plusButton = (ImageView) convertView
					.findViewById(R.id.yxt_num_plus);
			holder.selectButton = (LinearLayout) convertView
					.findViewById(R.id.select_btn_lv);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.select_btn_iv);
			holder.buyLayout = (LinearLayout) convertView
					.findViewById(R.id.yxt_buy);
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(R.id.shopping_cart_title_layout);
			holder.cooperName = (TextView) convertView.findViewById(R.id.cooper_name);
			holder.cooperImage = (ImageView) convertView.findViewById(R.id.cooper_img);
			holder.cooperDelete = (ImageView) convertView.findViewById(R.id.cooper_delete);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder2) convertView.getTag();
		}

		final CartSaleItem saleItem = (CartSaleItem) getItem(position);
		
		if (saleItem.selectNum == 0) {
			holder.minusButton.setVisibility(View.INVISIBLE);
			holder.numText.setVisibility(View.INVISIBLE);
		} else {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.numText.setVisibility(View.VISIBLE);
		}
		
		holder.fruitName.setText(saleItem.saleName);
		holder.standardText.setText("规格：" + saleItem.saleStandardName);
		holder.priceText
				.setText(CommonUtil2.formatCents(saleItem.money));
		holder.cooperDelete.setOnClickListener(new DeleteConfirmListener(this, saleItem ));
		holder.numText.setText(String.valueOf((saleItem.selectNum)));
		holder.cooperName.setText(saleItem.remark);
		// Editable rows show only the select button and other rows show minus, count and plus,
		// replacing the visibility set from selectNum just above.
		if (saleItem.editable) {
			holder.selectButton.setVisibility(View.VISIBLE);
			holder.minusButton.setVisibility(View.GONE);
			holder.numText.setVisibility(View.GONE);
			holder.plusButton.setVisibility(View.GONE);
		} else {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.numText.setVisibility(View.VISIBLE);
			holder.plusButton.setVisibility(View.VISIBLE);
			holder.selectButton.setVisibility(View.GONE);
		}

		if (saleItem.selected) {
			holder.selectIcon
					.setBackgroundResource(R.drawable.yxt_y_progress_icon_finish);
		} else {
			holder.selectIcon
					.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
		}

		// The position tag is how the shared selectClickListener finds which row was tapped.
		holder.selectButton.setTag(position);
		holder.selectButton.setOnClickListener(selectClickListener);

		selectedImageUrl = saleItem.saleStandardImg;
		// The preview pager gets a one-element list holding just this row's standard image.
		List imageUrls = new ArrayList();
		imageUrls.add(selectedImageUrl);
		holder.fruitImage.setOnClickListener(new ImagePreviewListener(this, imageUrls));
		CommonUtil2.loadAvatar(context, saleItem.tag, holder.cooperImage);
		CommonUtil2.loadAvatar(context, selectedImageUrl, holder.fruitImage);
		holder.minusButton.setOnClickListener(new DecreaseClickListener(this, saleItem));
		holder.plusButton.setOnClickListener(new IncreaseClickListener(this, saleItem));
		// The shared watcher is removed before it is added, so a recycled row holds it only once.
		holder.numText.removeTextChangedListener(numberWatcher);
		holder.numText.addTextChangedListener(numberWatcher);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (this.isDataEmpty()) {
			Log.d(tag, "isEmptyData");
			return getEmptyView(position, convertView, parent);
		} else {
			return getGoodsView(position, convertView, parent);
		}
	}

	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
}
