package com.heytap.msp.push.mode;

/**
 * Stand-in for the OPPO push SDK's pass-through message.
 */
public class DataMessage {
	private final String content;

	public DataMessage(final String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
