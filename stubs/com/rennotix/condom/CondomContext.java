/*
 * Only startService, bindService, the one-argument sendBroadcast, package, system-service and
 * permission calls are wrapped; getApplicationContext, getContentResolver and other broadcast
 * forms reach the base context directly, unlike Condom, which wraps those too.
 */
package com.rennotix.condom;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

/**
 * Stand-in for Condom's context wrapper, whose library no registry serves: services, broadcasts and
 * package queries pass the outbound judge; kits supply system services and spoof permissions.
 */
public class CondomContext extends ContextWrapper {

	final CondomCore mCondom;
	private final PackageManager mPackageManager;

	CondomContext(final CondomCore condom, final Context base) {
		super(base);
		mCondom = condom;
		mPackageManager = new CondomPackageManager(condom, base.getPackageManager(), condom.TAG);
	}

	/** Wraps with default options: no judge, so every call goes out, and no kits. */
	public static CondomContext wrap(final Context base, final String tag) {
		return new CondomContext(new CondomCore(base, new CondomOptions(), "Condom." + tag), base);
	}

	@Override public ComponentName startService(final Intent service) {
		return mCondom.proceed(OutboundType.START_SERVICE, service, null, new CondomCore.WrappedValueProcedure<ComponentName>() {
			@Override public ComponentName proceed() {
				return CondomContext.super.startService(service);
			}
		});
	}

	@Override public boolean bindService(final Intent service, final ServiceConnection connection, final int flags) {
		return mCondom.proceed(OutboundType.BIND_SERVICE, service, false, new CondomCore.WrappedValueProcedure<Boolean>() {
			@Override public Boolean proceed() {
				return CondomContext.super.bindService(service, connection, flags);
			}
		});
	}

	@Override public void sendBroadcast(final Intent intent) {
		mCondom.proceed(OutboundType.BROADCAST, intent, null, new CondomCore.WrappedValueProcedure<Void>() {
			@Override public Void proceed() {
				CondomContext.super.sendBroadcast(intent);
				return null;
			}
		});
	}

	@Override public PackageManager getPackageManager() {
		return mPackageManager;
	}

	@Override public Object getSystemService(final String name) {
		final Object service = mCondom.getSystemService(this, name);
		return service != null ? service : super.getSystemService(name);
	}

	@Override public int checkPermission(final String permission, final int pid, final int uid) {
		return mCondom.shouldSpoofPermission(permission) ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
	}

	@Override public int checkSelfPermission(final String permission) {
		return mCondom.shouldSpoofPermission(permission) ? PackageManager.PERMISSION_GRANTED : super.checkSelfPermission(permission);
	}
}
