/*
 * Gathers, at construction, the permission spoofs and system service suppliers that each kit
 * registers. Requests and query results with a known target package go to the judge. A missing
 * judge allows everything, and each refusal is logged.
 */
package com.rennotix.condom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Condom's core, whose library no registry serves: asks the outbound judge about each
 * request and result, and holds what the kits registered.
 */
class CondomCore {

	interface Function<T, R> {
		R apply(T t);
	}

	interface WrappedValueProcedure<R> {
		R proceed();
	}

	interface WrappedValueProcedureThrows<R, T extends Throwable> {
		R proceed() throws T;
	}

	static final Function<ResolveInfo, String> RECEIVER_PACKAGE_GETTER = new Function<ResolveInfo, String>() {
		@Override public String apply(final ResolveInfo info) {
			return info.activityInfo.packageName;
		}
	};

	static final Function<ResolveInfo, String> SERVICE_PACKAGE_GETTER = new Function<ResolveInfo, String>() {
		@Override public String apply(final ResolveInfo info) {
			return info.serviceInfo.packageName;
		}
	};

	final Context mBase;
	final String TAG;
	final OutboundJudge mOutboundJudge;
	/**
	 * This is fixed false in this stub, with no option to change it, whereas the library takes
	 * this setting from its options.
	 */
	final boolean mExcludeBackgroundServices = false;
	private final Set<String> mSpoofPermissions = new HashSet<>();
	private final Map<String, CondomKit.SystemServiceSupplier> mSystemServices = new HashMap<>();

	CondomCore(final Context base, final CondomOptions options, final String tag) {
		mBase = base;
		TAG = tag;
		mOutboundJudge = options.mOutboundJudge;
		for (final CondomKit kit : options.mKits) kit.onRegister(new CondomKit.CondomKitRegistry() {
			@Override public void addPermissionSpoof(final String permission) {
				mSpoofPermissions.add(permission);
			}

			@Override public void registerSystemService(final String name, final CondomKit.SystemServiceSupplier supplier) {
				mSystemServices.put(name, supplier);
			}
		});
	}

	boolean shouldAllow(final OutboundType type, final Intent intent, final String target_package) {
		if (mOutboundJudge == null || mOutboundJudge.shouldAllow(type, intent, target_package)) return true;
		Log.w(TAG, "Blocked " + type + " to " + target_package);
		return false;
	}

	/** Proceeds unless the intent names a package that the judge refuses; then gives blocked. */
	<R> R proceed(final OutboundType type, final Intent intent, final R blocked, final WrappedValueProcedure<R> procedure) {
		final ComponentName component = intent.getComponent();
		final String target = intent.getPackage() != null ? intent.getPackage() : component != null ? component.getPackageName() : null;
		if (target != null && ! shouldAllow(type, intent, target)) return blocked;
		return procedure.proceed();
	}

	<R> R proceed(final OutboundType type, final String target_package, final R blocked, final WrappedValueProcedure<R> procedure) {
		return shouldAllow(type, null, target_package) ? procedure.proceed() : blocked;
	}

	<R, T extends Throwable> R proceed(final OutboundType type, final String target_package, final R blocked,
			final WrappedValueProcedureThrows<R, T> procedure) throws T {
		return shouldAllow(type, null, target_package) ? procedure.proceed() : blocked;
	}

	/** The query's results without those whose package the judge refuses. */
	<T> List<T> proceedQuery(final OutboundType type, final Intent intent, final WrappedValueProcedure<List<T>> procedure,
			final Function<T, String> package_getter) {
		final List<T> result = procedure.proceed();
		if (result == null || mOutboundJudge == null) return result;
		final List<T> allowed = new ArrayList<>(result.size());
		for (final T item : result) if (shouldAllow(type, intent, package_getter.apply(item))) allowed.add(item);
		return allowed;
	}

	/** With remove, drops refused candidates from the list and gives null; else gives the first allowed. */
	ResolveInfo filterCandidates(final OutboundType type, final Intent intent, final List<ResolveInfo> candidates,
			final String tag, final boolean remove) {
		if (candidates == null) return null;
		final Iterator<ResolveInfo> iterator = candidates.iterator();
		while (iterator.hasNext()) {
			final ResolveInfo candidate = iterator.next();
			if (shouldAllow(type, intent, SERVICE_PACKAGE_GETTER.apply(candidate))) {
				if (! remove) return candidate;
			} else if (remove) iterator.remove();
		}
		return null;
	}

	boolean shouldAllowProvider(final ProviderInfo provider) {
		return provider == null || shouldAllow(OutboundType.CONTENT, null, provider.packageName);
	}

	void logConcern(final String tag, final String label) {
		Log.w(tag, label + " is called");
	}

	Set<String> getSpoofPermissions() {
		return mSpoofPermissions;
	}

	boolean shouldSpoofPermission(final String permission) {
		return mSpoofPermissions.contains(permission);
	}

	String getPackageName() {
		return mBase.getPackageName();
	}

	Object getSystemService(final Context context, final String name) {
		final CondomKit.SystemServiceSupplier supplier = mSystemServices.get(name);
		return supplier == null ? null : supplier.getSystemService(context, name);
	}
}
