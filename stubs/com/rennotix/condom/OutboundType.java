package com.rennotix.condom;

/**
 * Stand-in for Condom's kinds of outbound request that a judge decides on.
 */
public enum OutboundType {
	START_SERVICE,
	BIND_SERVICE,
	BROADCAST,
	QUERY_RECEIVERS,
	QUERY_SERVICES,
	QUERY_PACKAGES,
	GET_APPLICATION_INFO,
	GET_PACKAGE_INFO,
	CHECK_PERMISSION,
	CONTENT
}
