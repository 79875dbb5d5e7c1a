/*
 * Wraps a package manager so that lookups of receivers, services, providers, packages and
 * permissions pass through the shared CondomCore policy before results reach the caller. Most
 * overrides hand the real super call to mCondom.proceed or proceedQuery as a deferred procedure,
 * letting the core decide whether to run it, what to return otherwise, and which entries to drop
 * from result lists via a package getter. getPackageInfo also patches the host package's requested
 * permissions so spoofed permissions appear granted. The TAG given at construction labels filter
 * and concern logs.
 */
package com.rennotix.condom;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CondomPackageManager extends PackageManagerWrapper {

	private final CondomCore mCondom;
	private final String TAG;

	/**
	 * Passes package names through unchanged, so getPackagesForUid can filter a plain string list
	 * with the same proceedQuery used for ResolveInfo lists.
	 */
	private static final CondomCore.Function<String, String> IDENTITY_FUNCTION = new CondomCore.Function<String, String>() {
		@Override public String apply(final String s) {
			return s;
		}
	};

	/**
	 * The platform query runs only inside the procedure, so the core can skip it;
	 * RECEIVER_PACKAGE_GETTER tells it which package each result belongs to.
	 */
	@Override public List<ResolveInfo> queryBroadcastReceivers(final Intent intent, final int flags) {
		return mCondom.proceedQuery(OutboundType.QUERY_RECEIVERS, intent, new CondomCore.WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> proceed() {
				return CondomPackageManager.super.queryBroadcastReceivers(intent, flags);
			}
		}, CondomCore.RECEIVER_PACKAGE_GETTER);
	}

	@Override public List<ResolveInfo> queryIntentServices(final Intent intent, final int flags) {
		// The flags are saved on entry and written back with setFlags inside the procedure, so
		// filterCandidates sees the intent with its original flags whatever proceedQuery did to
		// them.
		final int original_intent_flags = intent.getFlags();
		return mCondom.proceedQuery(OutboundType.QUERY_SERVICES, intent, new CondomCore.WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> proceed() {
				final List<ResolveInfo> list = CondomPackageManager.super.queryIntentServices(intent, flags);
				// The return value of filterCandidates is discarded here; list itself is what gets
				// returned.
				mCondom.filterCandidates(OutboundType.QUERY_SERVICES, intent.setFlags(original_intent_flags), list, TAG, true);
				return list;
			}
		}, CondomCore.SERVICE_PACKAGE_GETTER);
	}

	@Override public ResolveInfo resolveService(final Intent intent, final int flags) {
		final int original_intent_flags = intent.getFlags();
		// null is passed as the fallback value for this lookup.
		return mCondom.proceed(OutboundType.QUERY_SERVICES, intent, null, new CondomCore.WrappedValueProcedure<ResolveInfo>() {

			@Override public ResolveInfo proceed() {
				// With background services not excluded and no outbound judge set, nothing needs
				// filtering, so the platform's own best match is returned directly.
				if (! mCondom.mExcludeBackgroundServices && mCondom.mOutboundJudge == null)
					return CondomPackageManager.super.resolveService(intent, flags);

				// Query candidate services, in order to apply filter.
				final List<ResolveInfo> candidates = CondomPackageManager.super.queryIntentServices(intent, flags);
				// Here filterCandidates picks the single answer from the candidate list, so its
				// return value is the result rather than the list.
				final Intent filtered_intent = intent.setFlags(original_intent_flags);
				return mCondom.filterCandidates(OutboundType.QUERY_SERVICES, filtered_intent, candidates, TAG, false);
			}
		});
	}

	@Override public ProviderInfo resolveContentProvider(final String authority, final int flags) {
		final ProviderInfo provider = super.resolveContentProvider(authority, flags);
		// A provider the core rejects is returned as null, the same as an unknown authority.
		if (! mCondom.shouldAllowProvider(provider)) return null;
		return provider;
	}

	@Override public List<PackageInfo> getInstalledPackages(final int flags) {
		// These calls are only logged, not filtered; the full list is returned.
		mCondom.logConcern(TAG, "PackageManager.getInstalledPackages");
		return super.getInstalledPackages(flags);
	}

	@Override public List<ApplicationInfo> getInstalledApplications(final int flags) {
		mCondom.logConcern(TAG, "PackageManager.getInstalledApplications");
		return super.getInstalledApplications(flags);
	}

	@Override public ApplicationInfo getApplicationInfo(final String pkg, final int flags) throws NameNotFoundException {
		return mCondom.proceed(OutboundType.GET_APPLICATION_INFO, pkg, null, new CondomCore.WrappedValueProcedureThrows<ApplicationInfo, NameNotFoundException>() {
			@Override public ApplicationInfo proceed() throws NameNotFoundException {
				return CondomPackageManager.super.getApplicationInfo(pkg, flags);
			}
		});
	}

	@Override public PackageInfo getPackageInfo(final String pkg, final int flags) throws NameNotFoundException {
		final PackageInfo info = mCondom.proceed(OutboundType.GET_PACKAGE_INFO, pkg, null, new CondomCore.WrappedValueProcedureThrows<PackageInfo, NameNotFoundException>() {
			@Override public PackageInfo proceed() throws NameNotFoundException {
				return CondomPackageManager.super.getPackageInfo(pkg, flags);
			}
		});
		// A null result becomes NameNotFoundException, matching what the platform throws for an
		// absent package.
		if (info == null) throw new NameNotFoundException(pkg);

		// Patching applies only when permissions were asked for, spoof permissions are configured,
		// and the query is for the host's own package.
		if ((flags & PackageManager.GET_PERMISSIONS) != 0 && ! mCondom.getSpoofPermissions().isEmpty()
				&& mCondom.getPackageName().equals(pkg)) {
			List<String> requested_permissions;
			if (info.requestedPermissions == null) requested_permissions = new ArrayList<>();
			else requested_permissions = new ArrayList<>(Arrays.asList(info.requestedPermissions));

			// Only spoofed permissions not already listed are appended, which avoids duplicates;
			// for example requested [A, B] with spoof set {B, C} becomes [A, B, C].
			final List<String> to_add = new ArrayList<>(mCondom.getSpoofPermissions());
			to_add.removeAll(requested_permissions);
			if (! to_add.isEmpty()) {
				requested_permissions.addAll(to_add);
				info.requestedPermissions = requested_permissions.toArray(new String[requested_permissions.size()]);
			}

			int[] requested_permissions_flags;
			// copyOf pads any new slots with 0, keeping the flags array the same length as the
			// grown permission list.
			if (info.requestedPermissionsFlags == null) requested_permissions_flags = new int[requested_permissions.size()];
			else requested_permissions_flags = Arrays.copyOf(info.requestedPermissionsFlags, requested_permissions.size());
			// Each permission the core spoofs, whether appended or already present, is marked
			// granted while the rest keep their flags; in the example above B and C end up
			// granted.
			for (int i = 0; i < info.requestedPermissions.length; ++i)
				if (mCondom.shouldSpoofPermission(info.requestedPermissions[i]))
					requested_permissions_flags[i] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
			info.requestedPermissionsFlags = requested_permissions_flags;
		}
		return info;
	}

	@Override public String[] getPackagesForUid(final int uid) {
		final List<String> packages = mCondom.proceedQuery(OutboundType.QUERY_PACKAGES, null, new CondomCore.WrappedValueProcedure<List<String>>() {
			@Override public List<String> proceed() {
				final String[] pkgs = CondomPackageManager.super.getPackagesForUid(uid);
				if (pkgs != null) return Arrays.asList(pkgs);
				return null;
			}
		}, IDENTITY_FUNCTION);
		// Both a null and an empty filtered list are reported as null.
		return packages != null && ! packages.isEmpty() ? packages.toArray(new String[0]) : null;
	}

	@Override public int checkPermission(final String permName, final String pkgName) {
		// When the core blocks the check, the caller gets PERMISSION_DENIED instead of the real
		// result.
		return mCondom.proceed(OutboundType.CHECK_PERMISSION, pkgName, PackageManager.PERMISSION_DENIED, new CondomCore.WrappedValueProcedure<Integer>() {
			@Override public Integer proceed() {
				return CondomPackageManager.super.checkPermission(permName, pkgName);
			}
		});
	}

	@Override public PackageInstaller getPackageInstaller() {
		// Always throws, so the package installer cannot be reached through this wrapper.
		throw new UnsupportedOperationException("PackageManager.getPackageInstaller() is not yet supported by Project Condom. If it causes trouble, please file an issue on GitHub.");
	}

	/**
	 * tag is the label later handed to filterCandidates and logConcern.
	 */
	CondomPackageManager(final CondomCore condom, final PackageManager pm, final String tag) {
		super(pm);
		mCondom = condom;
		TAG = tag;
	}
}
