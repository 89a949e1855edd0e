/*
 * Binds coupon rows like TicketAdapter but without a selection: views are cached in a
 * TicketListViewHolder kept as the row's tag, and an empty data set falls back to the base class's
 * plain row. Each bind sets visibility from showType, sizes the amount box from the screen height,
 * reformats the validity dates, and for any status but "0" shows statusMsg on the regular
 * background.
 */
package com.teltenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.CouponItem;
import com.teltenex.app.utils.CommonUtil2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketListAdapter extends BaseListAdapter{
	private int screenHeight;
	
	/**
	 * The context must be an Activity; the cast reads the display height once for sizing every
	 * row.
	 */
	public TicketListAdapter(Context c, int viewResourceId) {
		super(c, viewResourceId);
		this.context = c;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
	}

	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	public View getTicketView(int position, View convertView, ViewGroup parent) {
		TicketListViewHolder holder;

		if (convertView == null || convertView.getTag() == null) {
			holder = new TicketListViewHolder(this);
			convertView = super.getView(position, convertView, parent);
			holder.nameText = (TextView) convertView.findViewById(R.id.ticket_name);
			holder.statusText = (TextView)convertView.findViewById(R.id.ticket_status);
			holder.numText = (TextView) convertView.findViewById(R.id.ticket_num);
			holder.descText = (TextView) convertView.findViewById(R.id.ticket_desc);
			holder.dateText = (TextView) convertView.findViewById(R.id.ticket_data);
			holder.selectLayout = (LinearLayout)convertView.findViewById(R.id.ticket_select);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.eshenghuo_ticket_layout);
			holder.background = (RelativeLayout)convertView.findViewById(R.id.eshenghuo_ticket_bg);
			holder.numLayout = convertView.findViewById(R.id.ticket_num_layout);
			convertView.setTag(holder);
		} else {
			holder = (TicketListViewHolder) convertView.getTag();
		}

		CouponItem couponItem = (CouponItem) getItem(position);
		// An empty or "1" showType shows the layout; other values hide it.
		holder.layout.setVisibility(View.VISIBLE);
		// A null showType fails both checks and hides the layout too.
		if(!"".equals(couponItem.showType)){
			if(!"1".equals(couponItem.showType)){
				holder.layout.setVisibility(View.GONE);
			}
		}
		ViewGroup.LayoutParams lParams = holder.numLayout.getLayoutParams();
		lParams.width = 100;
		lParams.height = 200;
		// Width and height both come from the screen height, so the box is square; 1280 pixels
		// gives (int)(1280 × 0.153125) = 196.
		lParams.width = (int)(screenHeight * 0.153125f);
		lParams.height = (int)(screenHeight * 0.153125f);
		holder.numLayout.setLayoutParams(lParams);
		holder.numLayout.invalidate();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		holder.nameText.setText(couponItem.name);
		holder.numText.setText(CommonUtil2.formatCents(couponItem.money));
		holder.descText.setText(couponItem.desc);

		String date1 = "";
		String date2 = "";
		try {
			// DateFormat.parse stops after the date part, so values are trimmed to yyyy-MM-dd; a
			// bad start leaves both dates empty, a bad end leaves only the second one empty.
			Date d = sdf.parse(couponItem.useStartTime);
			date1 = sdf.format(d);
			date2 = sdf.format(sdf.parse(couponItem.useEndTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.dateText.setText(date1 + "至" + date2);
		// statusText only gets new text in the other branch; under status "0" it is hidden, so
		// text left from another coupon on a recycled row is never seen.
		if("0".equals(couponItem.status)){
			holder.background.setBackgroundResource(R.drawable.yxt_y_ticket_item_bg_v);	
			holder.statusText.setVisibility(View.GONE);
		}else{
			holder.statusText.setText(couponItem.statusMsg);
			holder.background.setBackgroundResource(R.drawable.yxt_y_ticket_item_bg);
			holder.statusText.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (this.isDataEmpty()) {
			Log.d(tag, "isEmptyData");
			return getEmptyView(position, convertView, parent);
		} else {
			return getTicketView(position, convertView, parent);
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
