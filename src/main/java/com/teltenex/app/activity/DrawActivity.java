/*
 * Lottery draw screen. It binds a DrawView that reports back through a DrawHandler and starts
 * draws through DrawButtonClickListener. Each onResume requests the draw result messages
 * ("drawResultShow") and the game info ("getGameInfo"), so both refresh every time the screen
 * returns to the foreground. showResultDialog shows a dialog with a single button, handled by
 * DrawDismissListener.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.view.DrawView;
import com.teltenex.app.view.TwoButtonDialog;
import com.teltenex.app.view.VerticalSwitchTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DrawActivity extends BaseActivity {
	DrawView drawView;
	TextView msgText1,msgText2;
	VerticalSwitchTextView noticeSwitcher;
	TwoButtonDialog resultDialog;
	LinearLayout noticeLayout;
	List winList=new ArrayList();
	List prizeList=new ArrayList();
	List recordList=new ArrayList();
	String gameName,gameId,gameImage,gameRule,giftCode;
	/**
	 * Passed to the DrawView in initViews so that the view can post draw events back to this
	 * activity.
	 */
	Handler handler=new DrawHandler(this);
	
	private void initViews(){
		initTitle("幸运夺宝");
		drawView=(DrawView) findViewById(R.id.draw_view);
		msgText2=(TextView) findViewById(R.id.msg_text_2);
		msgText1=(TextView) findViewById(R.id.msg_text_1);
		noticeLayout=(LinearLayout) findViewById(R.id.notice_layout);
		noticeSwitcher=(VerticalSwitchTextView) findViewById(R.id.advert_text);
		drawView.setCallbackHandler(handler);
		drawView.setBeginClickListener(new DrawButtonClickListener(this));
	}
	
	private void loadGameInfo(){
		requestParams=new JSONObject();
		LotteryDataCallback callback=new LotteryDataCallback(this);
		callback.request("getGameInfo", null);
	}
	
	public void needsActivityRegistration(){
		requestParams=new JSONObject();
		MsgListCallback callback=new MsgListCallback(this);
		callback.request("drawResultShow", null);
	}
	
	/**
	 * A new dialog is built for every result, and its message and button are set after show() is
	 * called.
	 */
	public void showResultDialog(String message){
		resultDialog=new TwoButtonDialog(this);
		resultDialog.show();
		resultDialog.setMessage(message);
		resultDialog.initSingleButton("返回", new DrawDismissListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_draw_layout);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		needsActivityRegistration();
		loadGameInfo();
	}
	
	
}
