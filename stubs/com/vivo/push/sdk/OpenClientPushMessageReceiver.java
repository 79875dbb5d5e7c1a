package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the vivo push SDK's receiver base: turns the SDK's intents into callbacks.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_REG_ID = "com.vivo.push.stub.REG_ID";
	public static final String EXTRA_REG_ID = "reg_id";

	@Override public void onReceive(final Context context, final Intent intent) {
		if (ACTION_REG_ID.equals(intent.getAction())) onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
	}

	public void onReceiveRegId(final Context context, final String regId) { }
}
