package com.teltenex.app.easemob;

import android.content.Context;
import android.util.Log;

import com.easemob.chat.EMChatManager;

/**
 * 环信管理: started by MApp, it loads the chat's conversations and tells which chat account is
 * logged in.
 */
public class EaseMobManager {

	private Context context;

	public void init(Context context) {
		// The application context is kept, so holding it does not keep an activity alive.
		this.context = context.getApplicationContext();
		EMChatManager.getInstance().loadAllConversations();
		Log.d("EaseMobManager", "init -->> " + getInfo());
	}

	/**
	 * 当前环信信息
	 */
	public String getInfo() {
		return "user:" + EMChatManager.getInstance().getCurrentUser() + " context:" + context;
	}
}
