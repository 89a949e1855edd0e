/*
 * Lets the user pick one valid coupon for the order items passed in the intent, shown in a
 * pull-to-refresh list that pages in both directions. onCreate runs loadIntentData first, which
 * turns the order items into a JSON array, creates the adapter and sends the first
 * "getValidTicketList" request. Only then does initViews run, attaching that adapter and the list
 * listeners. Later pages go through loadTickets, which shares pageNum, items and adapter with the
 * first load. Tapping the no-coupon row returns result code 2 and closes the screen.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.TicketAdapter;
import com.teltenex.app.model.FruitItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketChooseActivity extends BaseActivity implements View.OnClickListener {

    private TextView emptyBtn;
    private TextView emptyText;
    LinearLayout emptyLayout;
    private static int pageSize = 10;
    private JSONArray items;


    public void initViews() {
        initTitle("选择优惠券");
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyBtn = (TextView) findViewById(R.id.empty_btn);
        emptyText.setText("你还没有优惠券哦~");
        listView = (PullToRefreshListView) findViewById(R.id.lstv);
        listView.setAdapter(adapter);
        listView.setMode(Mode.BOTH);
        ticketLayout = (RelativeLayout) findViewById(R.id.ticket_layout);
        noTicketLayout = (RelativeLayout) findViewById(R.id.no_ticket_layout);
        noTicketLayout.setOnClickListener(this);
        listView.setOnItemClickListener(new TicketItemClickListener(this));
        listView.setOnRefreshListener(new TicketRefreshListener(this));

        setBackClickListener(new TicketBackClickListener(this));
        setMenuVisible(true);
        setMenuText("说明");
        setMenuClickListener(new TicketUseInfoClickListener(this));
    }

    PullToRefreshListView listView;
    RelativeLayout ticketLayout;
    private RelativeLayout noTicketLayout;
    private int pageNum = 1;
    List tickets = new ArrayList();

    /**
     * direction 1 asks for the next page: pageNum 1 becomes 2 before it is sent. Any other value
     * resets to page 1 and empties the adapter, so the reply replaces the rows instead of being
     * appended after them. Either way the request carries the same items and page size as the
     * first request.
     */
    public void loadTickets(int direction) {

        requestParams = new JSONObject();
        try {
            requestParams.put("items", items);
            requestParams.put("location", "repair_list$value$");
            requestParams.put("pageSize", pageSize);
            if (direction == 1) {
                pageNum++;
                requestParams.put("pageNum", pageNum);
            } else {
                pageNum = 1;
                adapter.clear();
                requestParams.put("pageNum", pageNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new TicketAppendCallback(this).request("getValidTicketList", requestParams);
    }

    public List orderItems = new ArrayList();
    int ticketId;

    /**
     * ticketId is overwritten only when the extra is present; otherwise it keeps its default 0,
     * and that value is passed to the adapter as its selected position.
     */
    public void loadIntentData() {
        if (getIntent().getIntExtra("ticketId", -1) != -1)
            ticketId = getIntent().getIntExtra("ticketId", -1);
        orderItems = (List) getIntent().getSerializableExtra("orderitems");

        items = new JSONArray();
        if (orderItems != null && orderItems.size() > 0) {
            for (int i = 0; i < orderItems.size(); i++) {
                JSONObject json = ((FruitItem) orderItems.get(i)).toJsonParam();
                // Items whose toJsonParam gives null are skipped, but put(i, ...) keeps each later
                // item at its original index, so org.json fills the skipped slot with null, e.g.
                // [a, null, c].
                if (json != null) {
                    try {
                        items.put(i, json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        adapter = new TicketAdapter(this, R.layout.yxt_ticket_choose_list_item);
        adapter.setSelectedPosition(ticketId);
        requestFirstPage();
    }

    TicketAdapter adapter;

    /**
     * Unlike loadTickets, this sends no pageNum and does not clear the adapter, and its reply goes
     * to TicketChooseLoadCallback rather than TicketAppendCallback.
     */
    public void requestFirstPage() {
        requestParams = new JSONObject();
        try {
            requestParams.put("items", items);
            requestParams.put("location", "repair_list$value$");
            requestParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new TicketChooseLoadCallback(this).request("getValidTicketList", requestParams);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.no_ticket_layout:
            setResult(2);
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_ticket_choose_layout);
        loadIntentData();
        initViews();

    }
}
