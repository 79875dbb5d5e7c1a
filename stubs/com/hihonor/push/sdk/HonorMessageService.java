package com.hihonor.push.sdk;

import stub.support.TokenService;

/**
 * Stand-in for the Honor push SDK's service base: started with a new token, which it hands to
 * onNewToken.
 */
public class HonorMessageService extends TokenService {

	public static final String ACTION_NEW_TOKEN = "com.hihonor.push.stub.NEW_TOKEN";

	public HonorMessageService() {
		super(ACTION_NEW_TOKEN);
	}
}
