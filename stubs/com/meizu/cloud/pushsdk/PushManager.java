package com.meizu.cloud.pushsdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import stub.support.AppComponents;

/**
 * Stand-in for the Meizu push SDK, which no registry serves: register makes and keeps a push id on
 * the device and hands it to the app's MzPushMessageReceiver; unRegister drops it. There is no
 * push server behind it.
 */
public class PushManager {

	private static final String STORE = "meizu_stub";
	private static final String KEY_ID = "push_id";

	public static String getPushId(final Context context) {
		return AppComponents.storedId(context, STORE, KEY_ID);
	}

	public static void register(final Context context, final String appId, final String appKey) {
		final String id = appId.isEmpty() || appKey.isEmpty() ? "" : AppComponents.id(context, STORE, KEY_ID);
		AppComponents.sendToReceiver(context, MzPushMessageReceiver.class,
				new Intent(MzPushMessageReceiver.ACTION_REGISTER).putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, id));
	}

	public static void unRegister(final Context context, final String appId, final String appKey) {
		AppComponents.removeId(context, STORE, KEY_ID);
		AppComponents.sendToReceiver(context, MzPushMessageReceiver.class, new Intent(MzPushMessageReceiver.ACTION_UNREGISTER));
	}

	public static void clearNotification(final Context context, final int... notifyIds) {
		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		for (final int id : notifyIds) manager.cancel(id);
	}
}
