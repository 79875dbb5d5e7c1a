package stub.support;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in support shared by the vendor push SDK stand-ins' message services: the vendor starts
 * the service with its action and a new token, which the service hands to onNewToken.
 */
public abstract class TokenService extends Service {

	public static final String EXTRA_TOKEN = "token";
	private final String mAction;

	protected TokenService(final String action) {
		mAction = action;
	}

	@Override public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (intent != null && mAction.equals(intent.getAction())) onNewToken(intent.getStringExtra(EXTRA_TOKEN));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public void onNewToken(final String token) { }

	@Override public IBinder onBind(final Intent intent) {
		return null;
	}
}
