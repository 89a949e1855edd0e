/*
 * Lists cart stores, one row per CartStore, showing the store name, its selected count, its total
 * formatted by CommonUtil2.formatCents, and an icon loaded through Universal Image Loader. Rows
 * are built or recycled through a CooperItemHolder kept as the view tag. Each submit button gets
 * an OpenOrderDetailListener bound to that row's store. With no data, getView returns the base
 * class's view instead.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeCartCooperAdapter extends BaseListAdapter<CartStore> {

	public HomeCartCooperAdapter(Context context, int layoutId) {
		super(context, layoutId);
		this.context = context;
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
		CooperItemHolder holder = null;
		// A view is reused only if it already carries a holder; any other view is re-inflated by
		// the base class so that the lookups below succeed.
		if (convertView == null || convertView.getTag() == null) {

			holder = new CooperItemHolder(this);

			convertView = super.getView(position, convertView, parent);
			
			holder.iconView = (ImageView) convertView.findViewById(R.id.home_cart_list_item_cooper_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.home_cart_list_item_cooper_name);
			holder.numView = (TextView) convertView.findViewById(R.id.home_cart_list_item_cooper_num);
			holder.sumView = (TextView) convertView.findViewById(R.id.home_cart_list_item_cooper_sum);
			holder.submitView = (TextView) convertView.findViewById(R.id.home_cart_list_item_cooper_sum_submit);
			

			convertView.setTag(holder);

		} else {
			holder = (CooperItemHolder) convertView.getTag();

		}

		final CartStore item = (CartStore) this.getItem(position);
		holder.nameView.setText(item.cooperativeName);
		holder.numView.setText("共"+item.allSelectNum+"件");
		holder.sumView.setText(CommonUtil2.formatCents(item.allMoney));
		ImageLoader.getInstance().displayImage(item.typeImgUrl, holder.iconView);
		// A new listener is created on each bind to capture the current store, so a recycled row
		// never submits a stale one.
		holder.submitView.setOnClickListener(new OpenOrderDetailListener(this, item));
		return convertView;
	}

}
