package com.google.ads;

/**
 * STAND-IN for the old AdMob SDK: one request for an ad.
 */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR
	}
}
