/*
 * Lists a user's orders, and the action buttons on each row depend on the order's statusId.
 * getView shows the base layout when there is no data; otherwise getOrderView fills a holder and
 * then calls one bind method per status. Status 1 offers cancel and pay, status 2 offers refund
 * and a shipping reminder, status 3 offers refund and confirm receipt, and statuses 4 to 7 show
 * details only. Button listeners call back into removeItem, judgeRefund and confirmReceipt, or
 * send requests built in the shared params object. The dialog field holds the open confirmation
 * dialog for the runnables and listeners that close it.
 */
package com.teltenex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.OrderSummary;
import com.teltenex.app.utils.CommonUtil2;
import com.teltenex.app.view.TwoButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends BaseListAdapter {

    /**
     * One JSONObject is reused by every request from this adapter and its listeners. put
     * overwrites a key of the same name and nothing removes keys, so a location set by a pay
     * request is still present in a later judgeRefundGoodsOrder request.
     */
    JSONObject params = new JSONObject();
    /**
     * Holds the holder of the row getOrderView is binding. The bind methods read this field rather
     * than the view's tag, so they are valid only right after getOrderView sets it.
     */
    OrderViewHolder holder ;
    /**
     * The confirmation dialog currently shown; listeners dismiss it through this field.
     */
    TwoButtonDialog dialog;
    /**
     * Sent as typeId with payments and passed to ReimburseActivity; it stays 0 until setTypeId is
     * called.
     */
    int typeId;


    public OrderListAdapter(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * Changes nothing itself: it posts a ShowCancelDialogRunnable to the row view, which runs on
     * the UI thread after the current click has been handled.
     */
    void removeItem(final View view, final int position) {
        view.post(new ShowCancelDialogRunnable(this, view, position));
    }
    
    /**
     * Statuses 4 to 7: details only, with the whole button bar hidden.
     */
    private void bindSimpleOrder(View view, OrderSummary item) {
        if (holder == null) {
            return;
        }
        holder.typeText.setText("订单号:" + item.orderId);
        holder.priceText.setText(item.orderTime);
        CommonUtil2.loadAvatar(context, item.imgUrl, holder.iconView);
        holder.countText.setText("\uffe5" + CommonUtil2.formatCents(item.getPayment()));
        holder.statusText.setText(item.statusName);
        holder.statusText.setTextColor(Color.parseColor("#ff6c0d"));
        holder.container.setVisibility(View.GONE);
    }

    /**
     * Status 3: refund and confirm-receipt buttons, with the track button shown.
     */
    private void bindActionOrder(View view, OrderSummary item, int position) {
        if (holder == null) {
            return;
        }
        holder.typeText.setText("订单号:" + item.orderId);
        holder.priceText.setText(item.orderTime);
        CommonUtil2.loadAvatar(context, item.imgUrl, holder.iconView);
        holder.countText.setText("\uffe5" + CommonUtil2.formatCents(item.getPayment()));
        holder.statusText.setText(item.statusName);
        holder.statusText.setTextColor(Color.parseColor("#ff6c0d"));
        holder.container.setVisibility(View.VISIBLE);
        holder.totalText.setVisibility(View.VISIBLE);
        holder.discountText.setText("申请退款");
        holder.discountText.setOnClickListener(new ShippedRefundListener(this, view, position));
        holder.payText.setText("确认收货");
        holder.payText.setOnClickListener(new ReceiptConfirmListener(this, view, position));
    }

    /**
     * Posts a ShowReceiptDialogRunnable to the row view, the same way removeItem does for cancel.
     */
    final void confirmReceipt(final View view, final int position) {
        view.post(new ShowReceiptDialogRunnable(this, view, position));
    }

    /**
     * Status 2: refund and shipping-reminder buttons, with the track button shown.
     */
    private void bindShippedOrder(View view, OrderSummary item, int position) {
        if (holder == null) {
            return;
        }
        holder.typeText.setText("订单号:" + item.orderId);
        holder.priceText.setText(item.orderTime);
        CommonUtil2.loadAvatar(context, item.imgUrl, holder.iconView);
        holder.countText.setText("\uffe5" + CommonUtil2.formatCents(item.getPayment()));
        holder.statusText.setText(item.statusName);
        holder.statusText.setTextColor(Color.parseColor("#ff6c0d"));
        holder.container.setVisibility(View.VISIBLE);
        holder.totalText.setVisibility(View.VISIBLE);
        holder.discountText.setText("申请退款");
        holder.discountText.setOnClickListener(new DeliveredRefundListener(this, view, position));
        holder.payText.setText("提醒发货");
        holder.payText.setOnClickListener(new RemindShipmentListener(this, view, position));
    }

    /**
     * Writes this order's id into the shared params and sends judgeRefundGoodsOrder.
     * RefundJudgeCallback keeps the row view and position so it can open the confirmation dialog
     * when the response has code 0 and no errorCode.
     */
    final void judgeRefund(View view, int position) {
        try {
            params.put("orderId", ((OrderSummary)getItem(position)).orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RefundJudgeCallback requester = new RefundJudgeCallback(this, view, position);
        requester.request("judgeRefundGoodsOrder", params);
    }


    /**
     * Status 1: cancel and pay buttons.
     */
    private void bindPaidOrder(View view, OrderSummary item, int position) {
        if (holder == null) {
            return;
        }
        holder.typeText.setText("订单号:" + item.orderId);
        holder.priceText.setText(item.orderTime);
        CommonUtil2.loadAvatar(context, item.imgUrl, holder.iconView);
        holder.countText.setText("\uffe5" + CommonUtil2.formatCents(item.getPayment()));
        holder.statusText.setText(item.statusName);
        holder.statusText.setTextColor(Color.parseColor("#ff6c0d"));
        holder.container.setVisibility(View.VISIBLE);
        holder.discountText.setText("取消订单");
        holder.discountText.setOnClickListener(new CancelOrderListener(this, view, position));
        holder.payText.setText("去支付");
        holder.payText.setOnClickListener(new PayOrderListener(this, position, view));
    }


    public View getBaseView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        return convertView;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
    
    public View getOrderView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row only if it carries a holder tag; either way the holder field ends
        // up pointing at this row's holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (OrderViewHolder) convertView.getTag();
        }else {
            holder = new OrderViewHolder(this);
            convertView = super.getView(position, convertView, parent);
            holder.typeText = (TextView)convertView.findViewById(R.id.myorder_id);
            holder.timeText = (TextView)convertView.findViewById(R.id.myorder_cooper);
            // Names and ids differ: priceText is the order-time view, timeText the shop-name view
            // and countText the payment view.
            holder.priceText = (TextView)convertView.findViewById(R.id.myorder_time);
            holder.iconView = (ImageView)convertView.findViewById(R.id.myorder_image);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.myorder_cooper_icon);
            holder.countText = (TextView)convertView.findViewById(R.id.myorder_payment);
            holder.statusText = (TextView)convertView.findViewById(R.id.myorder_status);
            holder.totalText = (TextView)convertView.findViewById(R.id.track_btn);
            holder.discountText = (TextView)convertView.findViewById(R.id.myorder_left_btn);
            holder.payText = (TextView)convertView.findViewById(R.id.myorder_right_btn);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.myorder_btn_layout);
            convertView.setTag(holder);
        }
        OrderSummary item = (OrderSummary)getItem(position);
        holder.timeText.setText(item.shopName);
        // A null or empty shop type URL hides the shop icon.
        if (item.shopTypeUrl == null || "".equals(item.shopTypeUrl)) {
            holder.thumbnail.setVisibility(View.GONE);
        }else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            CommonUtil2.loadAvatar(context, item.shopTypeUrl, holder.thumbnail);
        }
        // The track listener is set for every status, but only the status 2 and 3 binders make the
        // track button visible.
        holder.totalText.setOnClickListener(new OrderTrackClickListener(this, position));
        // Any other statusId skips binding, so a recycled row keeps the order id, status and
        // buttons it showed before.
        switch (item.statusId) {
            case 1: this.bindPaidOrder(convertView, item, position); break;
            case 2: this.bindShippedOrder(convertView, item, position); break;
            case 3: this.bindActionOrder(convertView, item, position); break;
            case 4: this.bindSimpleOrder(convertView, item); break;
            case 5: this.bindSimpleOrder(convertView, item); break;
            case 6: this.bindSimpleOrder(convertView, item); break;
            case 7: this.bindSimpleOrder(convertView, item); break;
            default: break;
        }

        return convertView;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * With no data the base adapter's view is shown; otherwise each row goes through getOrderView.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (isDataEmpty()) {
            Log.d(tag, "View List is Empty");
            return getBaseView(i, view, viewGroup);
        }else {

            return getOrderView(i, view, viewGroup);
        }
    }
}
