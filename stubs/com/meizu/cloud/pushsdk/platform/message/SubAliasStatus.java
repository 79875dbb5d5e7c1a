package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for a Meizu push SDK result; the stand-in never sends one, its receiver only logs it.
 */
public class SubAliasStatus {
}
