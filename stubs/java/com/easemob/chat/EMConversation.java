/* Stand-in for the chat SDK's conversation (com.easemob.chat.EMConversation): the messages the
 * logged-in account exchanged with one other account, in the order they were sent. */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	final String userName;
	final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}
}
