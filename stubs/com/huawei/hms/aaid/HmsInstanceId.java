package com.huawei.hms.aaid;

import android.content.Context;

import stub.support.AppComponents;

/**
 * Stand-in for Huawei HMS Core's instance id, which no registry serves: on a Huawei or Honor
 * device a token is made and kept on the device; elsewhere HMS Core is missing and getToken fails.
 */
public class HmsInstanceId {

	private static final String STORE = "hms_stub";
	private final Context context;

	private HmsInstanceId(final Context context) {
		this.context = context.getApplicationContext();
	}

	public static HmsInstanceId getInstance(final Context context) {
		return new HmsInstanceId(context);
	}

	/** The token of this app id, or null when the app id is empty. */
	public String getToken(final String appId, final String scope) {
		if (! AppComponents.brandIs("huawei", "honor")) throw new IllegalStateException("HMS Core is not available");
		if (appId == null || appId.isEmpty()) return null;
		return AppComponents.id(context, STORE, appId + scope);
	}

	public void deleteToken(final String appId, final String scope) {
		AppComponents.removeId(context, STORE, appId + scope);
	}
}
