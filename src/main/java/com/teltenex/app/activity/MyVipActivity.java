/*
 * Builds the VIP screen. Two grids share one item layout, and each has its own VipListAdapter over
 * either privileges or nextPrivileges. After the views and the two info buttons are wired,
 * onCreate sends getUserExpInfo and then getMemberInfo. Neither request waits for the other, so
 * their replies may arrive in either order. The level, name, experience and point fields are not
 * set here.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.adapter.VipListAdapter;
import com.teltenex.app.model.Privilege;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员：等级、经验进度、当前特权和升级后的特权。
 */
public class MyVipActivity extends BaseActivity {
	/**
	 * The adapters are given these list objects in onCreate. privileges feeds vip_grid and
	 * nextPrivileges feeds vip_next_grid.
	 */
	List<Privilege> privileges = new ArrayList<Privilege>();
	List<Privilege> nextPrivileges = new ArrayList<Privilege>();
	VipListAdapter vipAdapter;
	VipListAdapter vipNextAdapter;

	String memberLevel;
	String nextLevel;
	String expText;
	String userId;
	String userName;
	String vipLevelText;
	float pointPercent;
	float nextPointPercent;
	int pointValue;

	ProgressBar pointProgressBar;
	ImageView memberTypeImage;
	TextView vipInfoView;
	TextView vipNameView;
	TextView vipNewText;
	TextView vipNewPointText;
	View vipNewLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_my_vip_layout);
		initTitle("我的会员");

		pointProgressBar = (ProgressBar) findViewById(R.id.point_progress);
		memberTypeImage = (ImageView) findViewById(R.id.member_type);
		vipInfoView = (TextView) findViewById(R.id.vip_info);
		vipNameView = (TextView) findViewById(R.id.vip_name);
		vipNewText = (TextView) findViewById(R.id.vip_new_text);
		vipNewPointText = (TextView) findViewById(R.id.vip_new_point);
		vipNewLayout = findViewById(R.id.vip_new_layout);
		// The about and upgrade buttons each get their own listener object holding this activity.
		findViewById(R.id.vip_about).setOnClickListener(new VipMembershipInfoClickListener(this));
		findViewById(R.id.vip_update).setOnClickListener(new VipUpgradeGuideClickListener(this));

		// The two adapters differ only in the list they are given.
		vipAdapter = new VipListAdapter(this, R.layout.yxt_vip_item_layout);
		vipAdapter.setItems(privileges);
		((GridView) findViewById(R.id.vip_grid)).setAdapter(vipAdapter);
		vipNextAdapter = new VipListAdapter(this, R.layout.yxt_vip_item_layout);
		vipNextAdapter.setItems(nextPrivileges);
		((GridView) findViewById(R.id.vip_next_grid)).setAdapter(vipNextAdapter);

		// Both requests send null parameters and are handled by separate callbacks.
		new VipLevelCallback(this).request("getUserExpInfo", null);
		new VipInfoCallback(this).request("getMemberInfo", null);
	}
}
