package com.meizu.cloud.pushsdk.util;

import android.content.Context;

import stub.support.AppComponents;

/**
 * Stand-in for the Meizu push SDK's device check.
 */
public class MzSystemUtils {
	public static boolean isBrandMeizu(final Context context) {
		return AppComponents.brandIs("meizu");
	}
}
