/*
 * Customer-service chat with the account in the "userId" extra. The message list is rebuilt from
 * the chat library's local conversation on start and after every send attempt, with one "sender:
 * text" line per message.
 */
package com.teltenex.app.easemob;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天: the conversation with the account in the extra "userId" and a box to send a message.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
	private String userId;
	private EditText inputText;
	private final List<String> lines = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_chat_activity);
		initTitle("客服");
		userId = getIntent().getStringExtra("userId");
		inputText = (EditText) findViewById(R.id.chat_input);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
		((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);
		findViewById(R.id.chat_send).setOnClickListener(this);
		showMessages();
	}

	/**
	 * Clears and refills the lines list the adapter was built on, then notifies the adapter, so
	 * the list always matches the conversation's current messages.
	 */
	private void showMessages() {
		EMConversation conversation = EMChatManager.getInstance().getConversation(userId);
		lines.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			lines.add(message.getFrom() + ": " + message.getText());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		String text = inputText.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		// A failed send shows its message as a long toast and keeps the typed text; the list is
		// refreshed either way.
		try {
			EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, userId));
			inputText.setText("");
		} catch (Exception e) {
			showLongToast(e.getMessage());
		}
		showMessages();
	}
}
