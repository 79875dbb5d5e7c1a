package com.heytap.msp.push.callback;

/**
 * Stand-in for the OPPO push SDK's result callback.
 */
public interface ICallBackResultService {
	void onRegister(int responseCode, String registerId);

	void onUnRegister(int responseCode);

	void onGetPushStatus(int responseCode, int status);

	void onGetNotificationStatus(int responseCode, int status);

	void onError(int code, String message);

	void onSetPushTime(int responseCode, String pushTime);
}
