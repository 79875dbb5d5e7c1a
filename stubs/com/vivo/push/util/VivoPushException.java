package com.vivo.push.util;

/**
 * Stand-in for the vivo push SDK's setup error.
 */
public class VivoPushException extends Exception {
	public VivoPushException(final String message) {
		super(message);
	}
}
