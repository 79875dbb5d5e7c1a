package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's custom (pass-through) message: its text and the extra payload.
 */
public class CustomMessage {
	public String message;
	public String extra;
}
