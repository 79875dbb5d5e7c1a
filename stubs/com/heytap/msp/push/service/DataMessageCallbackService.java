package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Stand-in for the OPPO push SDK's message service base: started with a pass-through message,
 * which it hands to processMessage.
 */
public class DataMessageCallbackService extends Service {

	public static final String EXTRA_CONTENT = "content";

	@Override public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (intent != null && intent.hasExtra(EXTRA_CONTENT)) processMessage(this, new DataMessage(intent.getStringExtra(EXTRA_CONTENT)));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public void processMessage(final Context context, final DataMessage message) { }

	@Override public IBinder onBind(final Intent intent) {
		return null;
	}
}
