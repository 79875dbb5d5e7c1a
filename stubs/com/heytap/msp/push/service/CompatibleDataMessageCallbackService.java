package com.heytap.msp.push.service;

/**
 * Stand-in for the OPPO push SDK's message service base for older ColorOS push.
 */
public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
