package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;

import stub.support.AppComponents;
import stub.support.TokenService;

/**
 * Stand-in for the Honor push SDK, which no registry serves: on a Honor device init makes a token,
 * keeps it on the device and, with auto init, starts the app's HonorMessageService with it.
 */
public class HonorPushClient {

	private static final HonorPushClient INSTANCE = new HonorPushClient();
	private static final String STORE = "honor_stub";
	private static final String KEY_TOKEN = "token";
	private Context context;

	public static HonorPushClient getInstance() {
		return INSTANCE;
	}

	public boolean checkSupportHonorPush(final Context context) {
		return AppComponents.brandIs("honor");
	}

	public void init(final Context context, final boolean autoInit) {
		if (! checkSupportHonorPush(context)) throw new IllegalStateException("Honor push is not supported on this device");
		this.context = context.getApplicationContext();
		final String token = AppComponents.id(this.context, STORE, KEY_TOKEN);
		if (autoInit) AppComponents.startService(this.context, HonorMessageService.class,
				new Intent(HonorMessageService.ACTION_NEW_TOKEN).putExtra(TokenService.EXTRA_TOKEN, token));
	}

	public void deletePushToken(final HonorPushCallback<Void> callback) {
		if (context == null) {
			callback.onFailure(-1, "not initialized");
			return;
		}
		AppComponents.removeId(context, STORE, KEY_TOKEN);
		callback.onSuccess(null);
	}
}
