package com.rennotix.condom;

import android.content.Intent;

/**
 * Stand-in for Condom's judge: decides whether a request of this type may reach the target
 * package (for CONTENT, the package of the provider).
 */
public interface OutboundJudge {
	boolean shouldAllow(OutboundType type, Intent intent, String target_package);
}
