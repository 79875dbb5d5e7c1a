package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import stub.support.AppComponents;

/**
 * Stand-in for the OPPO (Heytap) push SDK, which no registry serves: on an OPPO, realme or OnePlus
 * device register makes and keeps a register id on the device and reports it to the callback;
 * unRegister drops it. There is no push server behind it.
 */
public class HeytapPushManager {

	private static final String STORE = "heytap_stub";
	private static final String KEY_ID = "register_id";
	private static Context context;
	private static boolean debug;
	private static ICallBackResultService callback;

	public static void init(final Context context, final boolean debugMode) {
		HeytapPushManager.context = context.getApplicationContext();
		debug = debugMode;
	}

	public static boolean isSupportPush(final Context context) {
		return AppComponents.brandIs("oppo", "realme", "oneplus");
	}

	public static String getRegisterID() {
		return context == null ? null : AppComponents.storedId(context, STORE, KEY_ID);
	}

	/** Asks nothing: notification permission is the app's to request on this host. */
	public static void requestNotificationPermission() { }

	/** Reports code 0 with the id, or a non-zero code when the app key or secret is missing. */
	public static void register(final Context context, final String appKey, final String appSecret, final ICallBackResultService callback) {
		HeytapPushManager.callback = callback;
		if (appKey.isEmpty() || appSecret.isEmpty()) {
			callback.onRegister(-2, "");
			return;
		}
		final String id = AppComponents.id(context.getApplicationContext(), STORE, KEY_ID);
		if (debug) Log.d("HeytapPush", "registered " + id);
		callback.onRegister(0, id);
	}

	public static void unRegister() {
		if (context == null) return;
		AppComponents.removeId(context, STORE, KEY_ID);
		if (callback != null) callback.onUnRegister(0);
	}

	/** The stand-in shows no notifications of its own, so there are none to clear. */
	public static void clearNotifications() { }
}
