package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import stub.support.AppComponents;

/**
 * Stand-in for the vivo push SDK, which no registry serves: on a vivo or iQOO device turning push
 * on makes and keeps a reg id on the device and hands it to the app's
 * OpenClientPushMessageReceiver. There is no push server behind it.
 */
public class PushClient {

	private static final String STORE = "vivo_stub";
	private static final String KEY_ID = "reg_id";
	private final Context context;
	private boolean initialized;

	private PushClient(final Context context) {
		this.context = context;
	}

	private static PushClient instance;

	public static synchronized PushClient getInstance(final Context context) {
		if (instance == null) instance = new PushClient(context.getApplicationContext());
		return instance;
	}

	public boolean isSupport() {
		return AppComponents.brandIs("vivo", "iqoo");
	}

	public String getRegId() {
		return AppComponents.storedId(context, STORE, KEY_ID);
	}

	/** Fails when the app declares no receiver for the SDK's callbacks. */
	public void checkManifest() throws VivoPushException {
		if (AppComponents.find(context, true, OpenClientPushMessageReceiver.class) == null)
			throw new VivoPushException("no OpenClientPushMessageReceiver declared in the manifest");
	}

	public void initialize() throws VivoPushException {
		if (! isSupport()) throw new VivoPushException("vivo push is not supported on this device");
		initialized = true;
	}

	public void turnOnPush(final IPushActionListener listener) {
		if (! initialized) {
			listener.onStateChanged(-1);
			return;
		}
		final String id = AppComponents.id(context, STORE, KEY_ID);
		listener.onStateChanged(0);
		AppComponents.sendToReceiver(context, OpenClientPushMessageReceiver.class,
				new Intent(OpenClientPushMessageReceiver.ACTION_REG_ID).putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, id));
	}

	public void turnOffPush(final IPushActionListener listener) {
		listener.onStateChanged(initialized ? 0 : -1);
	}
}
