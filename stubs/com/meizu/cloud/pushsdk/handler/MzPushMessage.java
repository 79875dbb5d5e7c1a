package com.meizu.cloud.pushsdk.handler;

/**
 * Stand-in for the Meizu push SDK's notification message.
 */
public class MzPushMessage {
	private final String title;
	private final String content;
	private final String selfDefineContentString;
	private final int notifyId;

	public MzPushMessage(final String title, final String content, final String selfDefineContentString, final int notifyId) {
		this.title = title;
		this.content = content;
		this.selfDefineContentString = selfDefineContentString;
		this.notifyId = notifyId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSelfDefineContentString() {
		return selfDefineContentString;
	}

	public int getNotifyId() {
		return notifyId;
	}

	@Override public String toString() {
		return "MzPushMessage{title=" + title + ", notifyId=" + notifyId + ", selfDefineContentString=" + selfDefineContentString + "}";
	}
}
