/*
 * Lists all of the user's coupons in a pull-to-refresh list that can load in both directions.
 * onCreate creates the adapter and sends the first "getTicketList" request, with flag "allList",
 * before initViews attaches that adapter to the list, so the order of those two calls matters.
 * Pull-to-refresh goes through loadTickets, which either moves pageNum forward or resets it to 1
 * and clears the adapter. Releasing the back key closes the screen.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.TicketListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketListActivity extends BaseActivity implements View.OnClickListener {

    private TextView emptyBtn;
    private TextView emptyText;
    private static int pageSize = 10;
    LinearLayout emptyLayout;

    public void initViews() {
        initTitle("优惠券");
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyBtn = (TextView) findViewById(R.id.empty_btn);
        emptyText.setText("你还没有优惠券哦~");
        listView = (PullToRefreshListView) findViewById(R.id.lstv);
        listView.setAdapter(adapter);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new TicketListRefreshListener(this));
        setBackClickListener(new TicketListBackClickListener(this));
        setMenuVisible(true);
        setMenuText("说明");
        setMenuClickListener(new TicketListUseInfoClickListener(this));
    }

    PullToRefreshListView listView;
    private int pageNum = 1;
    List tickets = new ArrayList();

    /**
     * direction 1 advances pageNum, e.g. from 1 to 2, and the reply is appended. Any other value
     * resets to page 1 and empties the adapter first, so the reply does not land after stale rows.
     */
    public void loadTickets(int direction) {

        requestParams = new JSONObject();
        try {
            requestParams.put("flag", "allList");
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
        new TicketListAppendCallback(this).request("getTicketList", requestParams);
    }

    public void initAdapter() {
        adapter = new TicketListAdapter(this, R.layout.yxt_ticket_choose_list_item);
        requestFirstPage();
    }

    TicketListAdapter adapter;

    /**
     * This sends no pageNum, and its reply goes to TicketListLoadCallback instead of the append
     * callback that loadTickets uses.
     */
    public void requestFirstPage() {
        requestParams = new JSONObject();
        try {
            requestParams.put("flag", "allList");
            requestParams.put("location", "repair_list$value$");
            requestParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new TicketListLoadCallback(this).request("getTicketList", requestParams);
    }

    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-up finishes the screen, so one back press closes it once; the event still
		// passes on to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			finish();
		}
		return super.dispatchKeyEvent(event);
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_ticket_list_layout);
        // initAdapter must run before initViews, which hands adapter to setAdapter; in the other
        // order the list would receive null.
        initAdapter();
        initViews();

    }
}
