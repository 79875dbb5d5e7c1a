package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Stand-in for the Meizu push SDK's receiver base: turns the SDK's intents into callbacks.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_REGISTER = "com.meizu.cloud.pushsdk.stub.REGISTER";
	public static final String ACTION_UNREGISTER = "com.meizu.cloud.pushsdk.stub.UNREGISTER";
	public static final String ACTION_ARRIVED = "com.meizu.cloud.pushsdk.stub.ARRIVED";
	public static final String ACTION_CLICKED = "com.meizu.cloud.pushsdk.stub.CLICKED";
	public static final String EXTRA_PUSH_ID = "push_id";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_CONTENT = "content";
	public static final String EXTRA_SELF_DEFINE = "self_define";
	public static final String EXTRA_NOTIFY_ID = "notify_id";

	/**
	 * Only register, unregister, arrival and click intents are dispatched, so onSubAliasStatus,
	 * onSubTagsStatus, onPushStatus and onNotificationDeleted are never called here, unlike the
	 * Meizu SDK, whose receiver reports those results and deletions too.
	 */
	@Override public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		if (ACTION_REGISTER.equals(action)) onRegisterStatus(context, new RegisterStatus(intent.getStringExtra(EXTRA_PUSH_ID)));
		else if (ACTION_UNREGISTER.equals(action)) onUnRegisterStatus(context, new UnRegisterStatus());
		else if (ACTION_ARRIVED.equals(action) || ACTION_CLICKED.equals(action)) {
			final MzPushMessage message = new MzPushMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
					intent.getStringExtra(EXTRA_SELF_DEFINE), intent.getIntExtra(EXTRA_NOTIFY_ID, 0));
			if (ACTION_ARRIVED.equals(action)) onNotificationArrived(context, message);
			else onNotificationClicked(context, message);
		}
	}

	public void onRegisterStatus(final Context context, final RegisterStatus registerStatus) { }

	public void onUnRegisterStatus(final Context context, final UnRegisterStatus status) { }

	public void onSubAliasStatus(final Context context, final SubAliasStatus status) { }

	public void onSubTagsStatus(final Context context, final SubTagsStatus status) { }

	public void onPushStatus(final Context context, final PushSwitchStatus status) { }

	public void onNotificationArrived(final Context context, final MzPushMessage message) { }

	public void onNotificationClicked(final Context context, final MzPushMessage message) { }

	public void onNotificationDeleted(final Context context, final MzPushMessage message) { }
}
