/*
 * Each overridden method passes its arguments unchanged to the package manager given at
 * construction, then returns that result or lets its exception through; none of them filters
 * anything itself.
 */
package com.rennotix.condom;

import android.content.*;
import android.content.pm.*;
import android.content.res.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.os.storage.*;
import java.util.*;

/**
 * Stand-in for Condom's package manager wrapper, whose library no registry serves: hands every
 * call to the wrapped package manager, so a subclass overrides only what it filters.
 */
@SuppressWarnings({"deprecation", "unchecked"})
class PackageManagerWrapper extends PackageManager {

	private final PackageManager mBase;

	PackageManagerWrapper(final PackageManager base) {
		mBase = base;
	}

	@Override public void addCrossProfileIntentFilter(final IntentFilter p0, final int p1, final int p2, final int p3) {
		mBase.addCrossProfileIntentFilter(p0, p1, p2, p3);
	}

	@Override public void addOnPermissionsChangeListener(final PackageManager.OnPermissionsChangedListener p0) {
		mBase.addOnPermissionsChangeListener(p0);
	}

	@Override public void addPackageToPreferred(final String p0) {
		mBase.addPackageToPreferred(p0);
	}

	@Override public boolean addPermission(final PermissionInfo p0) {
		return mBase.addPermission(p0);
	}

	@Override public boolean addPermissionAsync(final PermissionInfo p0) {
		return mBase.addPermissionAsync(p0);
	}

	@Override public void addPreferredActivity(final IntentFilter p0, final int p1, final ComponentName[] p2, final ComponentName p3) {
		mBase.addPreferredActivity(p0, p1, p2, p3);
	}

	@Override public boolean arePermissionsIndividuallyControlled() {
		return mBase.arePermissionsIndividuallyControlled();
	}

	@Override public boolean canRequestPackageInstalls() {
		return mBase.canRequestPackageInstalls();
	}

	@Override public String[] canonicalToCurrentPackageNames(final String[] p0) {
		return mBase.canonicalToCurrentPackageNames(p0);
	}

	@Override public int checkPermission(final String p0, final String p1) {
		return mBase.checkPermission(p0, p1);
	}

	@Override public int checkSignatures(final String p0, final String p1) {
		return mBase.checkSignatures(p0, p1);
	}

	@Override public int checkSignatures(final int p0, final int p1) {
		return mBase.checkSignatures(p0, p1);
	}

	@Override public void clearApplicationUserData(final String p0, final IPackageDataObserver p1) {
		mBase.clearApplicationUserData(p0, p1);
	}

	@Override public void clearCrossProfileIntentFilters(final int p0) {
		mBase.clearCrossProfileIntentFilters(p0);
	}

	@Override public void clearInstantAppCookie() {
		mBase.clearInstantAppCookie();
	}

	@Override public void clearPackagePreferredActivities(final String p0) {
		mBase.clearPackagePreferredActivities(p0);
	}

	@Override public String[] currentToCanonicalPackageNames(final String[] p0) {
		return mBase.currentToCanonicalPackageNames(p0);
	}

	@Override public void deleteApplicationCacheFiles(final String p0, final IPackageDataObserver p1) {
		mBase.deleteApplicationCacheFiles(p0, p1);
	}

	@Override public void deleteApplicationCacheFilesAsUser(final String p0, final int p1, final IPackageDataObserver p2) {
		mBase.deleteApplicationCacheFilesAsUser(p0, p1, p2);
	}

	@Override public void deletePackage(final String p0, final IPackageDeleteObserver p1, final int p2) {
		mBase.deletePackage(p0, p1, p2);
	}

	@Override public void deletePackageAsUser(final String p0, final IPackageDeleteObserver p1, final int p2, final int p3) {
		mBase.deletePackageAsUser(p0, p1, p2, p3);
	}

	@Override public void extendVerificationTimeout(final int p0, final int p1, final long p2) {
		mBase.extendVerificationTimeout(p0, p1, p2);
	}

	@Override public void flushPackageRestrictionsAsUser(final int p0) {
		mBase.flushPackageRestrictionsAsUser(p0);
	}

	@Override public void freeStorage(final String p0, final long p1, final IntentSender p2) {
		mBase.freeStorage(p0, p1, p2);
	}

	@Override public void freeStorageAndNotify(final String p0, final long p1, final IPackageDataObserver p2) {
		mBase.freeStorageAndNotify(p0, p1, p2);
	}

	@Override public Drawable getActivityBanner(final ComponentName p0) throws NameNotFoundException {
		return mBase.getActivityBanner(p0);
	}

	@Override public Drawable getActivityBanner(final Intent p0) throws NameNotFoundException {
		return mBase.getActivityBanner(p0);
	}

	@Override public Drawable getActivityIcon(final ComponentName p0) throws NameNotFoundException {
		return mBase.getActivityIcon(p0);
	}

	@Override public Drawable getActivityIcon(final Intent p0) throws NameNotFoundException {
		return mBase.getActivityIcon(p0);
	}

	@Override public ActivityInfo getActivityInfo(final ComponentName p0, final int p1) throws NameNotFoundException {
		return mBase.getActivityInfo(p0, p1);
	}

	@Override public Drawable getActivityLogo(final ComponentName p0) throws NameNotFoundException {
		return mBase.getActivityLogo(p0);
	}

	@Override public Drawable getActivityLogo(final Intent p0) throws NameNotFoundException {
		return mBase.getActivityLogo(p0);
	}

	@Override public List<IntentFilter> getAllIntentFilters(final String p0) {
		return mBase.getAllIntentFilters(p0);
	}

	@Override public List<PermissionGroupInfo> getAllPermissionGroups(final int p0) {
		return mBase.getAllPermissionGroups(p0);
	}

	@Override public Drawable getApplicationBanner(final ApplicationInfo p0) {
		return mBase.getApplicationBanner(p0);
	}

	@Override public Drawable getApplicationBanner(final String p0) throws NameNotFoundException {
		return mBase.getApplicationBanner(p0);
	}

	@Override public int getApplicationEnabledSetting(final String p0) {
		return mBase.getApplicationEnabledSetting(p0);
	}

	@Override public boolean getApplicationHiddenSettingAsUser(final String p0, final UserHandle p1) {
		return mBase.getApplicationHiddenSettingAsUser(p0, p1);
	}

	@Override public Drawable getApplicationIcon(final ApplicationInfo p0) {
		return mBase.getApplicationIcon(p0);
	}

	@Override public Drawable getApplicationIcon(final String p0) throws NameNotFoundException {
		return mBase.getApplicationIcon(p0);
	}

	@Override public ApplicationInfo getApplicationInfo(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getApplicationInfo(p0, p1);
	}

	@Override public ApplicationInfo getApplicationInfoAsUser(final String p0, final int p1, final int p2) throws NameNotFoundException {
		return mBase.getApplicationInfoAsUser(p0, p1, p2);
	}

	@Override public CharSequence getApplicationLabel(final ApplicationInfo p0) {
		return mBase.getApplicationLabel(p0);
	}

	@Override public Drawable getApplicationLogo(final ApplicationInfo p0) {
		return mBase.getApplicationLogo(p0);
	}

	@Override public Drawable getApplicationLogo(final String p0) throws NameNotFoundException {
		return mBase.getApplicationLogo(p0);
	}

	@Override public Intent getCarLaunchIntentForPackage(final String p0) {
		return mBase.getCarLaunchIntentForPackage(p0);
	}

	@Override public ChangedPackages getChangedPackages(final int p0) {
		return mBase.getChangedPackages(p0);
	}

	@Override public int getComponentEnabledSetting(final ComponentName p0) {
		return mBase.getComponentEnabledSetting(p0);
	}

	@Override public Drawable getDefaultActivityIcon() {
		return mBase.getDefaultActivityIcon();
	}

	@Override public String getDefaultBrowserPackageNameAsUser(final int p0) {
		return mBase.getDefaultBrowserPackageNameAsUser(p0);
	}

	@Override public Drawable getDrawable(final String p0, final int p1, final ApplicationInfo p2) {
		return mBase.getDrawable(p0, p1, p2);
	}

	@Override public ComponentName getHomeActivities(final List<ResolveInfo> p0) {
		return mBase.getHomeActivities(p0);
	}

	@Override public int getInstallReason(final String p0, final UserHandle p1) {
		return mBase.getInstallReason(p0, p1);
	}

	@Override public List<ApplicationInfo> getInstalledApplications(final int p0) {
		return mBase.getInstalledApplications(p0);
	}

	@Override public List<ApplicationInfo> getInstalledApplicationsAsUser(final int p0, final int p1) {
		return mBase.getInstalledApplicationsAsUser(p0, p1);
	}

	@Override public List<PackageInfo> getInstalledPackages(final int p0) {
		return mBase.getInstalledPackages(p0);
	}

	@Override public List<PackageInfo> getInstalledPackagesAsUser(final int p0, final int p1) {
		return mBase.getInstalledPackagesAsUser(p0, p1);
	}

	@Override public String getInstallerPackageName(final String p0) {
		return mBase.getInstallerPackageName(p0);
	}

	@Override public String getInstantAppAndroidId(final String p0, final UserHandle p1) {
		return mBase.getInstantAppAndroidId(p0, p1);
	}

	@Override public byte[] getInstantAppCookie() {
		return mBase.getInstantAppCookie();
	}

	@Override public int getInstantAppCookieMaxBytes() {
		return mBase.getInstantAppCookieMaxBytes();
	}

	@Override public int getInstantAppCookieMaxSize() {
		return mBase.getInstantAppCookieMaxSize();
	}

	@Override public Drawable getInstantAppIcon(final String p0) {
		return mBase.getInstantAppIcon(p0);
	}

	@Override public ComponentName getInstantAppInstallerComponent() {
		return mBase.getInstantAppInstallerComponent();
	}

	@Override public ComponentName getInstantAppResolverSettingsComponent() {
		return mBase.getInstantAppResolverSettingsComponent();
	}

	@Override public List<InstantAppInfo> getInstantApps() {
		return mBase.getInstantApps();
	}

	@Override public InstrumentationInfo getInstrumentationInfo(final ComponentName p0, final int p1) throws NameNotFoundException {
		return mBase.getInstrumentationInfo(p0, p1);
	}

	@Override public List<IntentFilterVerificationInfo> getIntentFilterVerifications(final String p0) {
		return mBase.getIntentFilterVerifications(p0);
	}

	@Override public int getIntentVerificationStatusAsUser(final String p0, final int p1) {
		return mBase.getIntentVerificationStatusAsUser(p0, p1);
	}

	@Override public KeySet getKeySetByAlias(final String p0, final String p1) {
		return mBase.getKeySetByAlias(p0, p1);
	}

	@Override public Intent getLaunchIntentForPackage(final String p0) {
		return mBase.getLaunchIntentForPackage(p0);
	}

	@Override public Intent getLeanbackLaunchIntentForPackage(final String p0) {
		return mBase.getLeanbackLaunchIntentForPackage(p0);
	}

	@Override public int getMoveStatus(final int p0) {
		return mBase.getMoveStatus(p0);
	}

	@Override public String getNameForUid(final int p0) {
		return mBase.getNameForUid(p0);
	}

	@Override public String[] getNamesForUids(final int[] p0) {
		return mBase.getNamesForUids(p0);
	}

	@Override public List<VolumeInfo> getPackageCandidateVolumes(final ApplicationInfo p0) {
		return mBase.getPackageCandidateVolumes(p0);
	}

	@Override public VolumeInfo getPackageCurrentVolume(final ApplicationInfo p0) {
		return mBase.getPackageCurrentVolume(p0);
	}

	@Override public int[] getPackageGids(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPackageGids(p0, p1);
	}

	@Override public int[] getPackageGids(final String p0) throws NameNotFoundException {
		return mBase.getPackageGids(p0);
	}

	@Override public PackageInfo getPackageInfo(final VersionedPackage p0, final int p1) throws NameNotFoundException {
		return mBase.getPackageInfo(p0, p1);
	}

	@Override public PackageInfo getPackageInfo(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPackageInfo(p0, p1);
	}

	@Override public PackageInfo getPackageInfoAsUser(final String p0, final int p1, final int p2) throws NameNotFoundException {
		return mBase.getPackageInfoAsUser(p0, p1, p2);
	}

	@Override public PackageInstaller getPackageInstaller() {
		return mBase.getPackageInstaller();
	}

	@Override public void getPackageSizeInfoAsUser(final String p0, final int p1, final IPackageStatsObserver p2) {
		mBase.getPackageSizeInfoAsUser(p0, p1, p2);
	}

	@Override public int getPackageUid(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPackageUid(p0, p1);
	}

	@Override public int getPackageUidAsUser(final String p0, final int p1, final int p2) throws NameNotFoundException {
		return mBase.getPackageUidAsUser(p0, p1, p2);
	}

	@Override public int getPackageUidAsUser(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPackageUidAsUser(p0, p1);
	}

	@Override public String[] getPackagesForUid(final int p0) {
		return mBase.getPackagesForUid(p0);
	}

	@Override public List<PackageInfo> getPackagesHoldingPermissions(final String[] p0, final int p1) {
		return mBase.getPackagesHoldingPermissions(p0, p1);
	}

	@Override public int getPermissionFlags(final String p0, final String p1, final UserHandle p2) {
		return mBase.getPermissionFlags(p0, p1, p2);
	}

	@Override public PermissionGroupInfo getPermissionGroupInfo(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPermissionGroupInfo(p0, p1);
	}

	@Override public PermissionInfo getPermissionInfo(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getPermissionInfo(p0, p1);
	}

	@Override public int getPreferredActivities(final List<IntentFilter> p0, final List<ComponentName> p1, final String p2) {
		return mBase.getPreferredActivities(p0, p1, p2);
	}

	@Override public List<PackageInfo> getPreferredPackages(final int p0) {
		return mBase.getPreferredPackages(p0);
	}

	@Override public List<VolumeInfo> getPrimaryStorageCandidateVolumes() {
		return mBase.getPrimaryStorageCandidateVolumes();
	}

	@Override public VolumeInfo getPrimaryStorageCurrentVolume() {
		return mBase.getPrimaryStorageCurrentVolume();
	}

	@Override public ProviderInfo getProviderInfo(final ComponentName p0, final int p1) throws NameNotFoundException {
		return mBase.getProviderInfo(p0, p1);
	}

	@Override public ActivityInfo getReceiverInfo(final ComponentName p0, final int p1) throws NameNotFoundException {
		return mBase.getReceiverInfo(p0, p1);
	}

	@Override public Resources getResourcesForActivity(final ComponentName p0) throws NameNotFoundException {
		return mBase.getResourcesForActivity(p0);
	}

	@Override public Resources getResourcesForApplication(final ApplicationInfo p0) throws NameNotFoundException {
		return mBase.getResourcesForApplication(p0);
	}

	@Override public Resources getResourcesForApplication(final String p0) throws NameNotFoundException {
		return mBase.getResourcesForApplication(p0);
	}

	@Override public Resources getResourcesForApplicationAsUser(final String p0, final int p1) throws NameNotFoundException {
		return mBase.getResourcesForApplicationAsUser(p0, p1);
	}

	@Override public ServiceInfo getServiceInfo(final ComponentName p0, final int p1) throws NameNotFoundException {
		return mBase.getServiceInfo(p0, p1);
	}

	@Override public String getServicesSystemSharedLibraryPackageName() {
		return mBase.getServicesSystemSharedLibraryPackageName();
	}

	@Override public List<SharedLibraryInfo> getSharedLibraries(final int p0) {
		return mBase.getSharedLibraries(p0);
	}

	@Override public List<SharedLibraryInfo> getSharedLibrariesAsUser(final int p0, final int p1) {
		return mBase.getSharedLibrariesAsUser(p0, p1);
	}

	@Override public String getSharedSystemSharedLibraryPackageName() {
		return mBase.getSharedSystemSharedLibraryPackageName();
	}

	@Override public KeySet getSigningKeySet(final String p0) {
		return mBase.getSigningKeySet(p0);
	}

	@Override public FeatureInfo[] getSystemAvailableFeatures() {
		return mBase.getSystemAvailableFeatures();
	}

	@Override public String[] getSystemSharedLibraryNames() {
		return mBase.getSystemSharedLibraryNames();
	}

	@Override public CharSequence getText(final String p0, final int p1, final ApplicationInfo p2) {
		return mBase.getText(p0, p1, p2);
	}

	@Override public int getUidForSharedUser(final String p0) throws NameNotFoundException {
		return mBase.getUidForSharedUser(p0);
	}

	@Override public Drawable getUserBadgeForDensity(final UserHandle p0, final int p1) {
		return mBase.getUserBadgeForDensity(p0, p1);
	}

	@Override public Drawable getUserBadgeForDensityNoBackground(final UserHandle p0, final int p1) {
		return mBase.getUserBadgeForDensityNoBackground(p0, p1);
	}

	@Override public Drawable getUserBadgedDrawableForDensity(final Drawable p0, final UserHandle p1, final Rect p2, final int p3) {
		return mBase.getUserBadgedDrawableForDensity(p0, p1, p2, p3);
	}

	@Override public Drawable getUserBadgedIcon(final Drawable p0, final UserHandle p1) {
		return mBase.getUserBadgedIcon(p0, p1);
	}

	@Override public CharSequence getUserBadgedLabel(final CharSequence p0, final UserHandle p1) {
		return mBase.getUserBadgedLabel(p0, p1);
	}

	@Override public VerifierDeviceIdentity getVerifierDeviceIdentity() {
		return mBase.getVerifierDeviceIdentity();
	}

	@Override public XmlResourceParser getXml(final String p0, final int p1, final ApplicationInfo p2) {
		return mBase.getXml(p0, p1, p2);
	}

	@Override public void grantRuntimePermission(final String p0, final String p1, final UserHandle p2) {
		mBase.grantRuntimePermission(p0, p1, p2);
	}

	@Override public boolean hasSystemFeature(final String p0, final int p1) {
		return mBase.hasSystemFeature(p0, p1);
	}

	@Override public boolean hasSystemFeature(final String p0) {
		return mBase.hasSystemFeature(p0);
	}

	@Override public int installExistingPackage(final String p0, final int p1) throws NameNotFoundException {
		return mBase.installExistingPackage(p0, p1);
	}

	@Override public int installExistingPackage(final String p0) throws NameNotFoundException {
		return mBase.installExistingPackage(p0);
	}

	@Override public int installExistingPackageAsUser(final String p0, final int p1) throws NameNotFoundException {
		return mBase.installExistingPackageAsUser(p0, p1);
	}

	@Override public boolean isInstantApp() {
		return mBase.isInstantApp();
	}

	@Override public boolean isInstantApp(final String p0) {
		return mBase.isInstantApp(p0);
	}

	@Override public boolean isPackageAvailable(final String p0) {
		return mBase.isPackageAvailable(p0);
	}

	@Override public boolean isPackageSuspendedForUser(final String p0, final int p1) {
		return mBase.isPackageSuspendedForUser(p0, p1);
	}

	@Override public boolean isPermissionRevokedByPolicy(final String p0, final String p1) {
		return mBase.isPermissionRevokedByPolicy(p0, p1);
	}

	@Override public boolean isSafeMode() {
		return mBase.isSafeMode();
	}

	@Override public boolean isSignedBy(final String p0, final KeySet p1) {
		return mBase.isSignedBy(p0, p1);
	}

	@Override public boolean isSignedByExactly(final String p0, final KeySet p1) {
		return mBase.isSignedByExactly(p0, p1);
	}

	@Override public boolean isUpgrade() {
		return mBase.isUpgrade();
	}

	@Override public boolean isWirelessConsentModeEnabled() {
		return mBase.isWirelessConsentModeEnabled();
	}

	@Override public Drawable loadItemIcon(final PackageItemInfo p0, final ApplicationInfo p1) {
		return mBase.loadItemIcon(p0, p1);
	}

	@Override public Drawable loadUnbadgedItemIcon(final PackageItemInfo p0, final ApplicationInfo p1) {
		return mBase.loadUnbadgedItemIcon(p0, p1);
	}

	@Override public int movePackage(final String p0, final VolumeInfo p1) {
		return mBase.movePackage(p0, p1);
	}

	@Override public int movePrimaryStorage(final VolumeInfo p0) {
		return mBase.movePrimaryStorage(p0);
	}

	@Override public List<ResolveInfo> queryBroadcastReceivers(final Intent p0, final int p1) {
		return mBase.queryBroadcastReceivers(p0, p1);
	}

	@Override public List<ResolveInfo> queryBroadcastReceiversAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.queryBroadcastReceiversAsUser(p0, p1, p2);
	}

	@Override public List<ProviderInfo> queryContentProviders(final String p0, final int p1, final int p2) {
		return mBase.queryContentProviders(p0, p1, p2);
	}

	@Override public List<InstrumentationInfo> queryInstrumentation(final String p0, final int p1) {
		return mBase.queryInstrumentation(p0, p1);
	}

	@Override public List<ResolveInfo> queryIntentActivities(final Intent p0, final int p1) {
		return mBase.queryIntentActivities(p0, p1);
	}

	@Override public List<ResolveInfo> queryIntentActivitiesAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.queryIntentActivitiesAsUser(p0, p1, p2);
	}

	@Override public List<ResolveInfo> queryIntentActivityOptions(final ComponentName p0, final Intent[] p1, final Intent p2, final int p3) {
		return mBase.queryIntentActivityOptions(p0, p1, p2, p3);
	}

	@Override public List<ResolveInfo> queryIntentContentProviders(final Intent p0, final int p1) {
		return mBase.queryIntentContentProviders(p0, p1);
	}

	@Override public List<ResolveInfo> queryIntentContentProvidersAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.queryIntentContentProvidersAsUser(p0, p1, p2);
	}

	@Override public List<ResolveInfo> queryIntentServices(final Intent p0, final int p1) {
		return mBase.queryIntentServices(p0, p1);
	}

	@Override public List<ResolveInfo> queryIntentServicesAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.queryIntentServicesAsUser(p0, p1, p2);
	}

	@Override public List<PermissionInfo> queryPermissionsByGroup(final String p0, final int p1) throws NameNotFoundException {
		return mBase.queryPermissionsByGroup(p0, p1);
	}

	@Override public void registerDexModule(final String p0, final PackageManager.DexModuleRegisterCallback p1) {
		mBase.registerDexModule(p0, p1);
	}

	@Override public void registerMoveCallback(final PackageManager.MoveCallback p0, final Handler p1) {
		mBase.registerMoveCallback(p0, p1);
	}

	@Override public void removeOnPermissionsChangeListener(final PackageManager.OnPermissionsChangedListener p0) {
		mBase.removeOnPermissionsChangeListener(p0);
	}

	@Override public void removePackageFromPreferred(final String p0) {
		mBase.removePackageFromPreferred(p0);
	}

	@Override public void removePermission(final String p0) {
		mBase.removePermission(p0);
	}

	@Override public void replacePreferredActivity(final IntentFilter p0, final int p1, final ComponentName[] p2, final ComponentName p3) {
		mBase.replacePreferredActivity(p0, p1, p2, p3);
	}

	@Override public ResolveInfo resolveActivity(final Intent p0, final int p1) {
		return mBase.resolveActivity(p0, p1);
	}

	@Override public ResolveInfo resolveActivityAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.resolveActivityAsUser(p0, p1, p2);
	}

	@Override public ProviderInfo resolveContentProvider(final String p0, final int p1) {
		return mBase.resolveContentProvider(p0, p1);
	}

	@Override public ProviderInfo resolveContentProviderAsUser(final String p0, final int p1, final int p2) {
		return mBase.resolveContentProviderAsUser(p0, p1, p2);
	}

	@Override public ResolveInfo resolveService(final Intent p0, final int p1) {
		return mBase.resolveService(p0, p1);
	}

	@Override public ResolveInfo resolveServiceAsUser(final Intent p0, final int p1, final int p2) {
		return mBase.resolveServiceAsUser(p0, p1, p2);
	}

	@Override public void revokeRuntimePermission(final String p0, final String p1, final UserHandle p2) {
		mBase.revokeRuntimePermission(p0, p1, p2);
	}

	@Override public void setApplicationCategoryHint(final String p0, final int p1) {
		mBase.setApplicationCategoryHint(p0, p1);
	}

	@Override public void setApplicationEnabledSetting(final String p0, final int p1, final int p2) {
		mBase.setApplicationEnabledSetting(p0, p1, p2);
	}

	@Override public boolean setApplicationHiddenSettingAsUser(final String p0, final boolean p1, final UserHandle p2) {
		return mBase.setApplicationHiddenSettingAsUser(p0, p1, p2);
	}

	@Override public void setComponentEnabledSetting(final ComponentName p0, final int p1, final int p2) {
		mBase.setComponentEnabledSetting(p0, p1, p2);
	}

	@Override public boolean setDefaultBrowserPackageNameAsUser(final String p0, final int p1) {
		return mBase.setDefaultBrowserPackageNameAsUser(p0, p1);
	}

	@Override public void setInstallerPackageName(final String p0, final String p1) {
		mBase.setInstallerPackageName(p0, p1);
	}

	@Override public boolean setInstantAppCookie(final byte[] p0) {
		return mBase.setInstantAppCookie(p0);
	}

	@Override public void setUpdateAvailable(final String p0, final boolean p1) {
		mBase.setUpdateAvailable(p0, p1);
	}

	@Override public boolean shouldShowRequestPermissionRationale(final String p0) {
		return mBase.shouldShowRequestPermissionRationale(p0);
	}

	@Override public void unregisterMoveCallback(final PackageManager.MoveCallback p0) {
		mBase.unregisterMoveCallback(p0);
	}

	@Override public void updateInstantAppCookie(final byte[] p0) {
		mBase.updateInstantAppCookie(p0);
	}

	@Override public boolean updateIntentVerificationStatusAsUser(final String p0, final int p1, final int p2) {
		return mBase.updateIntentVerificationStatusAsUser(p0, p1, p2);
	}

	@Override public void updatePermissionFlags(final String p0, final String p1, final int p2, final int p3, final UserHandle p4) {
		mBase.updatePermissionFlags(p0, p1, p2, p3, p4);
	}

	@Override public void verifyIntentFilter(final int p0, final int p1, final List<String> p2) {
		mBase.verifyIntentFilter(p0, p1, p2);
	}

	@Override public void verifyPendingInstall(final int p0, final int p1) {
		mBase.verifyPendingInstall(p0, p1);
	}
}
