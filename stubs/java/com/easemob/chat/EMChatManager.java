/*
 * Stand-in for the chat SDK (com.easemob.chat.EMChatManager): the chat server is not here, so
 * accounts and messages are kept in memory in this process. Account creation blocks and throws
 * EaseMobException(-1015) for an existing account; login checks the password and answers its
 * callback on another thread, as the SDK's own thread would.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	public static final int USER_ALREADY_EXISTS = -1015;
	public static final int INVALID_PASSWORD_USERNAME = -1005;
	public static final int NOT_LOGGED_IN = -1;

	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final List<EMMessage> sent = new ArrayList<EMMessage>();
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String userName, String password) throws EaseMobException {
		if (accounts.containsKey(userName)) {
			throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
		}
		accounts.put(userName, password);
	}

	public void login(final String userName, final String password, final EMCallBack callback) {
		new Thread(new Runnable() {
			public void run() {
				boolean ok;
				synchronized (EMChatManager.this) {
					ok = password != null && password.equals(accounts.get(userName));
					if (ok) {
						currentUser = userName;
						conversations.clear();
					}
				}
				if (ok) {
					callback.onSuccess();
				} else {
					callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
				}
			}
		}, "EMChatManager-login").start();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/** Builds the logged-in account's conversations from the messages it sent or received. */
	public synchronized void loadAllConversations() {
		conversations.clear();
		for (EMMessage message : sent) {
			if (message.from.equals(currentUser) || message.to.equals(currentUser)) {
				getConversation(message.from.equals(currentUser) ? message.to : message.from).messages.add(message);
			}
		}
	}

	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation(userName);
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	public synchronized void sendMessage(EMMessage message) throws EaseMobException {
		if (currentUser == null) {
			throw new EaseMobException(NOT_LOGGED_IN, "not logged in");
		}
		message.from = currentUser;
		sent.add(message);
		getConversation(message.to).messages.add(message);
	}
}
