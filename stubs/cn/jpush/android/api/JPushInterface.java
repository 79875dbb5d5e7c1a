package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.service.JPushMessageReceiver;
import stub.support.AppComponents;

/**
 * Stand-in for the JPush SDK, which no registry serves: registration makes and keeps a device id
 * locally and hands it to the app's JPushMessageReceiver as the SDK would; alias and tags are kept
 * on the device. There is no push server behind it.
 */
public class JPushInterface {

	public static final String ACTION_REGISTRATION = "cn.jpush.android.stub.REGISTRATION";
	public static final String ACTION_MESSAGE = "cn.jpush.android.stub.MESSAGE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_EXTRA = "extra";

	private static final String STORE = "jpush_stub";
	private static final String KEY_ID = "registration_id";
	private static boolean debugMode;

	private static SharedPreferences store(final Context context) {
		return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
	}

	public static void setDebugMode(final boolean debug) {
		debugMode = debug;
	}

	/** Registers once; the new id reaches the app's receiver. */
	public static void init(final Context context) {
		if (AppComponents.storedId(context, STORE, KEY_ID) != null) return;
		final String id = AppComponents.id(context, STORE, KEY_ID);
		if (debugMode) Log.d("JPush", "registered " + id);
		AppComponents.sendToReceiver(context, JPushMessageReceiver.class,
				new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, id));
	}

	public static String getRegistrationID(final Context context) {
		final String id = AppComponents.storedId(context, STORE, KEY_ID);
		return id == null ? "" : id;
	}

	public static void stopPush(final Context context) {
		store(context).edit().putBoolean("stopped", true).apply();
	}

	public static void resumePush(final Context context) {
		store(context).edit().putBoolean("stopped", false).apply();
	}

	public static void setAlias(final Context context, final int sequence, final String alias) {
		store(context).edit().putString("alias", alias).apply();
	}

	public static void deleteAlias(final Context context, final int sequence) {
		store(context).edit().remove("alias").apply();
	}

	/** The SDK answers queries through receiver callbacks that the app's receiver does not take. */
	public static void getAlias(final Context context, final int sequence) { }

	public static void setTags(final Context context, final int sequence, final Set<String> tags) {
		store(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
	}

	public static void addTags(final Context context, final int sequence, final Set<String> tags) {
		final Set<String> all = new HashSet<>(getTags(context));
		all.addAll(tags);
		setTags(context, sequence, all);
	}

	public static void deleteTags(final Context context, final int sequence, final Set<String> tags) {
		final Set<String> all = new HashSet<>(getTags(context));
		all.removeAll(tags);
		setTags(context, sequence, all);
	}

	public static void getAllTags(final Context context, final int sequence) { }

	private static Set<String> getTags(final Context context) {
		return store(context).getStringSet("tags", new HashSet<String>());
	}

	/** The stand-in shows no notifications of its own, so there are none to clear. */
	public static void clearAllNotifications(final Context context) { }

	public static void clearLocalNotifications(final Context context) { }

	public static void clearNotificationById(final Context context, final int notificationId) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
	}
}
