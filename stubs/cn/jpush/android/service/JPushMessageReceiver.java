package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

/**
 * Stand-in for the JPush SDK's receiver base: turns the SDK's intents into callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

	@Override public void onReceive(final Context context, final Intent intent) {
		if (JPushInterface.ACTION_REGISTRATION.equals(intent.getAction())) {
			onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE.equals(intent.getAction())) {
			final CustomMessage message = new CustomMessage();
			message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
			message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
			onMessage(context, message);
		}
	}

	public void onMessage(final Context context, final CustomMessage message) { }

	public void onRegister(final Context context, final String registrationId) { }

	/**
	 * onConnected is never called here, unlike the JPush SDK, which reports connection changes
	 * through it.
	 */
	public void onConnected(final Context context, final boolean connected) { }
}
