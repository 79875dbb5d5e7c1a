package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Honor push SDK's service base: started with a new token, which it hands to
 * onNewToken.
 */
public class HonorMessageService extends Service {

	public static final String ACTION_NEW_TOKEN = "com.hihonor.push.stub.NEW_TOKEN";
	public static final String EXTRA_TOKEN = "token";

	@Override public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) onNewToken(intent.getStringExtra(EXTRA_TOKEN));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public void onNewToken(final String token) { }

	@Override public IBinder onBind(final Intent intent) {
		return null;
	}
}
