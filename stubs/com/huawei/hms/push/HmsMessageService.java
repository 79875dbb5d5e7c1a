package com.huawei.hms.push;

import stub.support.TokenService;

/**
 * Stand-in for Huawei HMS push's service base: HMS Core starts it with a new token, which it hands
 * to onNewToken.
 */
public class HmsMessageService extends TokenService {

	public static final String ACTION_NEW_TOKEN = "com.huawei.hms.push.stub.NEW_TOKEN";

	public HmsMessageService() {
		super(ACTION_NEW_TOKEN);
	}
}
