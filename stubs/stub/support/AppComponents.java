package stub.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in support shared by the vendor push SDK stand-ins in stubs/: finds the app's own
 * receiver or service that extends an SDK base class, hands it intents, and keeps the ids that a
 * vendor's server would issue, generated and stored on this device.
 */
public final class AppComponents {

	private AppComponents() {}

	/** The app's declared receiver or service class that extends base, or null when none. */
	public static Class<?> find(final Context context, final boolean receivers, final Class<?> base) {
		try {
			final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					receivers ? PackageManager.GET_RECEIVERS : PackageManager.GET_SERVICES);
			final ComponentInfo[] components = receivers ? info.receivers : info.services;
			if (components == null) return null;
			for (final ComponentInfo component : components) {
				try {
					final Class<?> type = Class.forName(component.name, false, base.getClassLoader());
					if (base.isAssignableFrom(type)) return type;
				} catch (final ClassNotFoundException ignored) { }
			}
		} catch (final PackageManager.NameNotFoundException ignored) { }
		return null;
	}

	/** Broadcasts the intent to the app's receiver of the base class; false when none is declared. */
	public static boolean sendToReceiver(final Context context, final Class<?> base, final Intent intent) {
		final Class<?> receiver = find(context, true, base);
		if (receiver == null) return false;
		context.sendBroadcast(intent.setComponent(new ComponentName(context.getPackageName(), receiver.getName())));
		return true;
	}

	/** Starts the app's service of the base class with the intent; false when none is declared. */
	public static boolean startService(final Context context, final Class<?> base, final Intent intent) {
		final Class<?> service = find(context, false, base);
		if (service == null) return false;
		context.startService(intent.setComponent(new ComponentName(context.getPackageName(), service.getName())));
		return true;
	}

	/** The id stored under key, created on first use. */
	public static String id(final Context context, final String store, final String key) {
		final SharedPreferences preferences = context.getSharedPreferences(store, Context.MODE_PRIVATE);
		String id = preferences.getString(key, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			preferences.edit().putString(key, id).apply();
		}
		return id;
	}

	/** The id stored under key, or null when none was created or it was removed. */
	public static String storedId(final Context context, final String store, final String key) {
		return context.getSharedPreferences(store, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void removeId(final Context context, final String store, final String key) {
		context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().remove(key).apply();
	}

	/** True when the device's brand or manufacturer is one of the given lowercase names. */
	public static boolean brandIs(final String... brands) {
		for (final String brand : brands) {
			if (brand.equals(Build.BRAND.toLowerCase(Locale.US)) || brand.equals(Build.MANUFACTURER.toLowerCase(Locale.US))) return true;
		}
		return false;
	}
}
