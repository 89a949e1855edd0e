/* Stand-in for the chat SDK's message (com.easemob.chat.EMMessage): a text message between two
 * accounts, kept in memory. */
package com.easemob.chat;

public class EMMessage {
	String from;
	final String to;
	final String text;

	EMMessage(String to, String text) {
		this.to = to;
		this.text = text;
	}

	public static EMMessage createTxtSendMessage(String text, String to) {
		return new EMMessage(to, text);
	}

	public String getFrom() {
		return from;
	}

	public String getText() {
		return text;
	}
}
