package com.huawei.hms.push;

import android.content.Context;

/**
 * Stand-in for Huawei HMS push's switch: remembers whether push is on for this app.
 */
public class HmsMessaging {

	private final Context context;

	private HmsMessaging(final Context context) {
		this.context = context.getApplicationContext();
	}

	public static HmsMessaging getInstance(final Context context) {
		return new HmsMessaging(context);
	}

	public void turnOnPush() {
		context.getSharedPreferences("hms_stub", Context.MODE_PRIVATE).edit().putBoolean("push_on", true).apply();
	}

	public void turnOffPush() {
		context.getSharedPreferences("hms_stub", Context.MODE_PRIVATE).edit().putBoolean("push_on", false).apply();
	}
}
