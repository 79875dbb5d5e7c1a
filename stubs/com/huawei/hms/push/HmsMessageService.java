package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Huawei HMS push's service base: HMS Core starts it with a new token, which it hands
 * to onNewToken.
 */
public class HmsMessageService extends Service {

	public static final String ACTION_NEW_TOKEN = "com.huawei.hms.push.stub.NEW_TOKEN";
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
