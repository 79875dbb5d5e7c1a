package com.rennotix.condom;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Condom's options: the outbound judge and the kits.
 */
public class CondomOptions {

	OutboundJudge mOutboundJudge;
	final List<CondomKit> mKits = new ArrayList<>();

	public CondomOptions setOutboundJudge(final OutboundJudge judge) {
		mOutboundJudge = judge;
		return this;
	}

	public CondomOptions addKit(final CondomKit kit) {
		mKits.add(kit);
		return this;
	}
}
